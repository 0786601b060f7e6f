/*
 * Serializes BookingType as a string primitive: writing uses value.name and reading passes the
 * string to BookingType.fromValue. A round trip holds only where fromValue accepts those names,
 * and unknown input gets whatever fromValue does with it.
 */
package app.serialization

import bookings.model.BookingType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BookingTypeSerializer : KSerializer<BookingType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BookingType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: BookingType) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): BookingType {
        return BookingType.fromValue(decoder.decodeString())
    }
}
