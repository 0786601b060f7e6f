/*
 * Converts ListingType to and from a plain JSON string. Encoding writes value.name and decoding
 * passes the decoded text to ListingType.fromValue, so a round trip works only for strings that
 * fromValue accepts in name form.
 */
package app.serialization

import app.listing.model.ListingType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ListingTypeSerializer : KSerializer<ListingType> {

    override val descriptor: SerialDescriptor
        = PrimitiveSerialDescriptor("ListingType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ListingType {
        return ListingType.fromValue(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: ListingType) {
        encoder.encodeString(value.name)
    }
}
