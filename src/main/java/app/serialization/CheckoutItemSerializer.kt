/*
 * Reads and writes CheckoutData as JSON without a type field. Writing hands each listed subtype to
 * its own generated serializer on the caller's encoder. Reading loads the whole element, picks the
 * subtype from the object's keys and decodes it with a private Json. So output follows the
 * caller's Json settings, while input follows this object's.
 */
package app.serialization

import com.soldevex.feature.checkout.data.model.BeginStartStopCheckoutSubmission
import com.soldevex.feature.checkout.data.model.CheckoutData
import com.soldevex.feature.checkout.data.model.EndStartStopCheckoutSubmission
import com.soldevex.feature.checkout.data.model.ExtendCheckoutSubmission
import com.soldevex.feature.checkout.data.model.NormalCheckoutSubmission
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

object CheckoutItemSerializer : KSerializer<CheckoutData> {
    /**
     * Borrows the polymorphic descriptor, so the schema reports CheckoutData as polymorphic even
     * though encoding writes no discriminator.
     */
    override val descriptor: SerialDescriptor =
        PolymorphicSerializer(CheckoutData::class).descriptor

    private val json = Json {
        ignoreUnknownKeys = true
    }

    override fun deserialize(decoder: Decoder): CheckoutData {
        // The cast fails with ClassCastException for any non-JSON decoder, and jsonObject throws
        // IllegalArgumentException when the element is not an object.
        val element = (decoder as JsonDecoder).decodeJsonElement()
        // Decodes with this serializer's own Json, which ignores unknown keys, rather than the
        // caller's configuration. serialize writes no type discriminator, so the subtype is told
        // by a required key that only it writes.
        val keys = element.jsonObject.keys
        // The keys are checked in this order, so an object with both original_booking and
        // is_stripe decodes as ExtendCheckoutSubmission, and one with none of the three keys
        // becomes NormalCheckoutSubmission.
        return when {
            "original_booking" in keys -> json.decodeFromJsonElement(ExtendCheckoutSubmission.serializer(), element)
            "active_start_stop_session" in keys -> json.decodeFromJsonElement(EndStartStopCheckoutSubmission.serializer(), element)
            "is_stripe" in keys -> json.decodeFromJsonElement(BeginStartStopCheckoutSubmission.serializer(), element)
            else -> json.decodeFromJsonElement(NormalCheckoutSubmission.serializer(), element)
        }
    }

    /**
     * A CheckoutData subtype not listed here reaches the else branch and throws
     * NoWhenBranchMatchedException.
     */
    override fun serialize(encoder: Encoder, value: CheckoutData) = when (value) {
        is BeginStartStopCheckoutSubmission -> encoder.encodeSerializableValue(
            BeginStartStopCheckoutSubmission.serializer(),
            value
        )
        is EndStartStopCheckoutSubmission -> encoder.encodeSerializableValue(
            EndStartStopCheckoutSubmission.serializer(),
            value
        )
        is ExtendCheckoutSubmission -> encoder.encodeSerializableValue(
            ExtendCheckoutSubmission.serializer(),
            value
        )
        is NormalCheckoutSubmission -> encoder.encodeSerializableValue(
            NormalCheckoutSubmission.serializer(),
            value
        )
        else -> throw NoWhenBranchMatchedException()
    }
}
