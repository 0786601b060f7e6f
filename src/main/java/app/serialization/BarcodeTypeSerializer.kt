/*
 * Serializes BarcodeFormat as a plain string and back. Writing spells out each constant through an
 * exhaustive when, so a new constant fails to compile until it is given a string. Reading hands
 * the string to BarcodeFormat.fromValue, which alone decides how unknown strings are handled.
 */
package app.serialization

import payment.BarcodeFormat
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BarcodeTypeSerializer : KSerializer<BarcodeFormat> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BarcodeType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: BarcodeFormat) {
        encoder.encodeString(
            when (value) {
                BarcodeFormat.QR -> "QR"
                BarcodeFormat.CODE_128 -> "CODE_128"
                BarcodeFormat.INTERLEAVED_2_OF_5 -> "INTERLEAVED_2_OF_5"
            }
        )
    }

    override fun deserialize(decoder: Decoder): BarcodeFormat {
        return BarcodeFormat.fromValue(decoder.decodeString())
    }
}
