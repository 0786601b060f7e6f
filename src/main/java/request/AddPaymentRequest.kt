/*
 * Builds the request body for adding a card or Google Pay payment method, with JSON keys set by
 * @SerialName. Both factory methods fill the two optional challenge fields only when a session id
 * is present. Otherwise those fields are left null.
 */
package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import payment.GooglePayMethod

/**
 * The class-level serial name only names the descriptor. The property-level names set the JSON
 * keys, so countryCode is written as country.
 */
@Serializable
@SerialName("com.example.data.model.request.AddPaymentRequest")
data class AddPaymentRequest(
        @SerialName("token_id") val tokenId: String,
        @SerialName("cardholder_name") val cardHolderName: String,
        val postcode: String,
        @SerialName("country") val countryCode: String,
        @SerialName("session_id") val sessionId: String?,
        @SerialName("challenge_window_size") val challengeWindowSize: String? = null,
        @SerialName("return_url") val returnUrl: String? = null
) {
    companion object {
        // A session id means a 3-D Secure challenge may follow, which needs a window size and return URL
        @JvmStatic
        fun from(
                tokenId: String,
                cardHolderName: String,
                postcode: String,
                countryCode: String,
                sessionId: String?
        ): AddPaymentRequest {
            // sessionId?.let maps a non-null id to the fixed constants and null to null. For
            // sessionId = null, both trailing fields stay null.
            return AddPaymentRequest(
                    tokenId,
                    cardHolderName,
                    postcode,
                    countryCode,
                    sessionId,
                    sessionId?.let { "fullPage" },
                    sessionId?.let { "https://apps.company.example/" }
            )
        }

        @JvmStatic
        fun from(googlePayMethod: GooglePayMethod): AddPaymentRequest {
            // Reads the token and session id from the wallet payment token. tokenId must be
            // non-null, or the !! throws NullPointerException.
            return AddPaymentRequest(
                    googlePayMethod.paymentToken.tokenId!!,
                    googlePayMethod.name,
                    googlePayMethod.postcode,
                    googlePayMethod.countryCode,
                    googlePayMethod.paymentToken.sessionId,
                    googlePayMethod.paymentToken.sessionId?.let { "fullPage" },
                    googlePayMethod.paymentToken.sessionId?.let { "https://apps.company.example/" }
            )
        }
    }
}
