/*
 * Defines the payload for an insurance submission: the insured person's name and address as six
 * required strings, plus optional booking and payment IDs, session metadata and 3-D Secure
 * challenge fields that default to null. kotlinx.serialization encodes it, mapping properties to
 * snake_case keys where a SerialName is given.
 */
package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the six strings without a default is absent. The class-level SerialName
 * is the descriptor name, which polymorphic encoding writes as the type discriminator, so renaming
 * the class keeps the wire format but changing that string does not.
 */
@Serializable
@SerialName("com.soldevex.data.model.request.InsuranceSubmissionRequest")
data class InsuranceSubmissionRequest(

    // Who the insurance is for

    @SerialName("first_name")
    val firstName: String,

    @SerialName("last_name")
    val lastName: String,

    // Address (required)

    @SerialName("line_1")
    val line1: String,

    @SerialName("line_2")
    val line2: String,

    val city: String,

    val postcode: String,

    // Linkage / context

    @SerialName("booking_id")
    val bookingId: Int? = null,

    @SerialName("payment_method_id")
    val paymentMethodId: Int? = null,

    // Metadata

    @SerialName("session_id")
    val sessionId: String? = null,

    @SerialName("challenge_window_size")
    val challengeWindowSize: String? = null,

    @SerialName("return_url")
    val returnUrl: String? = null,

    // ThreeDS challenge

    @SerialName("challenge_session_id")
    val challengeSessionId: String? = null,

    @SerialName("challenge_url")
    val challengeUrl: String? = null,

    @SerialName("challenge_version")
    val challengeVersion: String? = null,

    val cookie: String? = null,

    val jwt: String? = null,

    @SerialName("order_id")
    val orderId: String? = null,

    @SerialName("raw_payload")
    val rawPayload: String? = null,

    @SerialName("transaction_token_id")
    val transactionTokenId: String? = null,

    @SerialName("transaction_id")
    val transactionId: String? = null
) : ApiRequest, CheckoutModel
