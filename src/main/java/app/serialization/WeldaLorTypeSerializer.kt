/*
 * Serializes ChargerType as a string primitive named WeldaLorType: writing uses value.id and
 * reading passes the string to ChargerType.fromValue. A round trip holds only where fromValue maps
 * ids back, and unknown input gets whatever fromValue does with it.
 */
package app.serialization

import app.ev.domain.ChargerType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object WeldaLorTypeSerializer : KSerializer<ChargerType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("WeldaLorType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ChargerType) {
        encoder.encodeString(value.id)
    }

    override fun deserialize(decoder: Decoder): ChargerType {
        return ChargerType.fromValue(decoder.decodeString())
    }
}
