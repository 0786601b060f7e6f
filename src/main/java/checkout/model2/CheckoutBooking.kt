/*
 * Holds a checkout booking as one kotlinx.serialization record, whose snake_case wire keys are
 * mapped to camelCase properties through SerialName.
 */
package checkout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, and all but id default to null, so absent keys decode as null. Input
 * without an id key fails to decode, though an explicit null is accepted. multiBookIds is a Set,
 * so repeated ids collapse when decoded.
 */
@Serializable
data class CheckoutBooking(
    val id: Int?,
    @SerialName("booking_id")
    val bookingId: Int? = null,
    @SerialName("session_id")
    val sessionId: String? = null,
    @SerialName("order_id")
    val orderId: String? = null,
    val cookie: String? = null,
    @SerialName("transaction_id")
    val transactionId: String? = null,
    @SerialName("raw_payload")
    val rawPayload: String? = null,
    @SerialName("transaction_token_id")
    val transactionTokenId: String? = null,
    @SerialName("challenge_session_id")
    val challengeSessionId: String? = null,
    @SerialName("challenge_version")
    val challengeVersion: String? = null,
    @SerialName("challenge_url")
    val challengeUrl: String? = null,
    val jwt: String? = null,
    val platform: String? = null,
    @SerialName("business_unit")
    val businessUnit: String? = null,
    @SerialName("payment_source_type")
    val paymentSourceType: String? = null,
    @SerialName("previously_booked")
    val previouslyBooked: Boolean? = null,
    @SerialName("is_part_of_multi_book")
    val isPartOfMultiBook: Boolean? = null,
    @SerialName("multi_book_ids")
    val multiBookIds: Set<Int>? = null
)
