/*
 * Converts ParkingSearchResultType to and from a JSON string. ParkingSearchResultType.fromValue
 * maps the decoded text to a value, and ParkingSearchResultType.fromEnum gives the string to
 * write, so that pair defines the wire form.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import parking.search.model.ParkingSearchResultType

object ParkingSearchResultTypeSerializer : KSerializer<ParkingSearchResultType> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ParkingSearchResultType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ParkingSearchResultType
        = ParkingSearchResultType.fromValue(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: ParkingSearchResultType) {
        // The string comes from the companion's fromEnum rather than from the value's own name, so
        // the written text matches whatever fromValue reads.
        encoder.encodeString(ParkingSearchResultType.fromEnum(value))
    }

}
