/*
 * Converts PaymentType to and from a JSON string. It writes value.displayName and reads back
 * through PaymentType.fromValue, so the display name is the wire form and must be something
 * fromValue maps back.
 */
package app.serialization

import com.soldevex.data.model.domain.soldevex.PaymentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentTypeSerializer : KSerializer<PaymentType> {

    override val descriptor: SerialDescriptor
        = PrimitiveSerialDescriptor("PaymentType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PaymentType
        = PaymentType.fromValue(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: PaymentType) {
        encoder.encodeString(value.displayName)
    }
}
