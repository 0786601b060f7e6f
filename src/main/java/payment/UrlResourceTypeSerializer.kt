/*
 * Converts UrlResourceType to and from a single string value for kotlinx.serialization. Encoding
 * writes the constant's name. Decoding reads a string and hands it to UrlResourceType.fromValue,
 * which returns WEBSITE for text it does not match.
 */
package payment

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UrlResourceTypeSerializer : KSerializer<UrlResourceType> {

    /**
     * Declares the value as a primitive string, so formats such as JSON write a bare string, not
     * an object.
     */
    override val descriptor = PrimitiveSerialDescriptor("UrlResourceType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: UrlResourceType) {
        // The when is exhaustive over the enum, so a new constant without a branch here will not
        // compile.
        val name = when (value) {
            UrlResourceType.WEBSITE -> "WEBSITE"
            UrlResourceType.EXTEND_BOOKING -> "EXTEND_BOOKING"
            UrlResourceType.CANCEL_BOOKING -> "CANCEL_BOOKING"
            UrlResourceType.REBOOK -> "REBOOK"
            UrlResourceType.BOOKING -> "BOOKING"
            UrlResourceType.CHANGE_VEHICLE -> "CHANGE_VEHICLE"
            UrlResourceType.PHONE_VERIFICATION -> "PHONE_VERIFICATION"
            UrlResourceType.IVR_NEW_USER -> "IVR_NEW_USER"
            UrlResourceType.SEARCH_RESULT_LAST_BOOKED -> "SEARCH_RESULT_LAST_BOOKED"
            UrlResourceType.PASSWORD_RESET -> "PASSWORD_RESET"
            UrlResourceType.PROMO -> "PROMO"
            UrlResourceType.DRIVEUP_FLOW -> "DRIVEUP_FLOW"
        }
        encoder.encodeString(name)
    }

    override fun deserialize(decoder: Decoder): UrlResourceType {
        return UrlResourceType.fromValue(decoder.decodeString())
    }
}
