/*
 * Holds a decoded JSON response with booking, payment-method, challenge and transaction fields,
 * mapped from snake_case keys; as a PaymentRequest subtype it can be passed wherever that type is
 * expected.
 */
package data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import request.PaymentRequest

/**
 * Every property is nullable, but only sessionId has a default, so under default Json settings any
 * other missing key fails decoding; an explicit null is accepted.
 */
@Serializable
data class InsuranceSubmissionResponse(
    @SerialName("booking_id") val bookingId: Int?,
    @SerialName("payment_method_id") val paymentMethodId: Int?,
    @SerialName("session_id") val sessionId: String? = null,
    @SerialName("challenge_window_size") val challengeWindowSize: String?,
    @SerialName("return_url") val returnUrl: String?,
    @SerialName("challenge_version") val challengeVersion: String?,
    @SerialName("challenge_url") val challengeUrl: String?,
    @SerialName("jwt") val jwt: String?,
    @SerialName("raw_payload") val rawPayload: String?,
    @SerialName("order_id") val orderId: String?,
    @SerialName("challenge_session_id") val challengeSessionId: String?,
    @SerialName("cookie") val cookie: String?,
    @SerialName("transaction_token_id") val transactionTokenId: String?,
    @SerialName("transaction_id") val transactionId: String?,
):PaymentRequest()
