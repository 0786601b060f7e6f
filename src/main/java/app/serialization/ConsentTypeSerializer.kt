/*
 * Serializes ConsentName as a string primitive: writing uses value.value and reading passes the
 * string to ConsentName.fromValue. A round trip holds only where fromValue maps those strings
 * back, and unknown input gets whatever fromValue does with it.
 */
package app.serialization

import app.booking3.ConsentName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentTypeSerializer : KSerializer<ConsentName> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ConsentType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ConsentName) {
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): ConsentName {
        return ConsentName.fromValue(decoder.decodeString())
    }
}
