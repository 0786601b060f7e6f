/*
 * Builds the serializable checkout request body and supplies factories for it. Every overload of
 * create forwards to the first one, which alone chooses between the two constructor calls. The
 * overloads that take a map with nullable values pass it through filledFields, so the body only
 * ever receives non-null values. None of the factories set threeDsToken, displayType, returnUrl,
 * challengeWindowSize or rawPayload, so those fields are filled only by calling the constructor
 * directly.
 */
package request

import com.soldevex.data.model.domain.soldevex.PaymentType
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import payment.GooglePayMethod
import payment.PaymentMethod2

@Serializable
@SerialName("com.soldevex.data.model.request.CheckoutRequest")
data class CheckoutRequest(
    @SerialName("quote_id") val quoteId: String,
    @EncodeDefault @SerialName("pay_on_arrival") val payOnArrival: Boolean = false,
    @SerialName("session_id") val sessionId: String? = null,
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("cookie") val cookie: String? = null,
    @SerialName("transaction_token_id") val transactionTokenId: String? = null,
    @SerialName("challenge_session_id") val challengeSessionId: String? = null,
    @SerialName("booking_id") val bookingId: Int? = null,
    @SerialName("payment_source_id") val paymentSourceId: Int? = null,
    @SerialName("challenge_window_size") val challengeWindowSize: String? = null,
    @SerialName("three_ds_token") val threeDsToken: String? = null,
    @SerialName("display_type") val displayType: String? = null,
    @SerialName("return_url") val returnUrl: String? = null,
    @SerialName("additional_checkout_fields") val additionalCheckoutFields: Map<String, String>? = null,
    @SerialName("provider") val provider: String? = null,
    @SerialName("raw_payload") val rawPayload: String? = null
) : BaseRequest() {
    /**
     * The overloads take the same kinds of values in different orders: a Boolean after quoteId,
     * then either a String? provider or PaymentMethod2 third. They call the first create with the
     * named arguments additionalCheckoutFields and provider, and only the first overload has both
     * of those names.
     */
    companion object {
        /**
         * paymentSourceId is set only when both checks pass. For example, a GOOGLE_PAY method with
         * id 42 and a non-null googlePayMethod gives paymentSourceId 42. The same method with a
         * null googlePayMethod gives null. Apart from this null check, googlePayMethod adds
         * nothing to the body.
         */
        fun create(
            quoteId: String,
            isPayOnArrival: Boolean,
            paymentMethod: PaymentMethod2,
            googlePayMethod: GooglePayMethod?,
            sessionId: String? = null,
            orderId: String? = null,
            cookie: String? = null,
            transactionTokenId: String? = null,
            challengeSessionId: String? = null,
            bookingId: Int? = null,
            additionalCheckoutFields: Map<String, String>? = null,
            provider: String? = null
        ): CheckoutRequest =
            if(paymentMethod.paymentType == PaymentType.GOOGLE_PAY && googlePayMethod != null) {
                // This branch is the only place a factory copies paymentMethod.id into the body.
                CheckoutRequest(
                    quoteId = quoteId,
                    payOnArrival = isPayOnArrival,
                    sessionId = sessionId,
                    orderId = orderId,
                    cookie = cookie,
                    transactionTokenId = transactionTokenId,
                    challengeSessionId = challengeSessionId,
                    bookingId = bookingId,
                    paymentSourceId = paymentMethod.id,
                    additionalCheckoutFields = additionalCheckoutFields,
                    provider = provider
                )
            } else {
                // This branch is identical except that paymentSourceId keeps its null default, so
                // the method's id never reaches the body.
                CheckoutRequest(
                    quoteId = quoteId,
                    payOnArrival = isPayOnArrival,
                    sessionId = sessionId,
                    orderId = orderId,
                    cookie = cookie,
                    transactionTokenId = transactionTokenId,
                    challengeSessionId = challengeSessionId,
                    bookingId = bookingId,
                    additionalCheckoutFields = additionalCheckoutFields,
                    provider = provider
                )
            }

        /** The pay-on-exit screen's form of [create]: additional fields as read from the submission, provider under its old name. */
        fun create(
            quoteId: String,
            isPayOnArrival: Boolean,
            paymentMethod: PaymentMethod2,
            googlePayMethod: GooglePayMethod?,
            additionalCheckoutFields: Map<String, String?>?,
            payPalPaymentProvider: String?
        ): CheckoutRequest = create(
            quoteId, isPayOnArrival, paymentMethod, googlePayMethod,
            additionalCheckoutFields = filledFields(additionalCheckoutFields),
            provider = payPalPaymentProvider
        )

        /** The pre-book screen's form of [create] (its second argument is the pay-on-arrival flag). */
        fun create(
            quoteId: String,
            error: Boolean,
            paymentProvider: String?,
            paymentMethod: PaymentMethod2,
            googlePayMethod: GooglePayMethod?,
            requiredCheckoutFields: Map<String, String?>?
        ): CheckoutRequest = create(
            quoteId, error, paymentMethod, googlePayMethod,
            additionalCheckoutFields = filledFields(requiredCheckoutFields),
            provider = paymentProvider
        )

        /** The pay-on-arrival screen's form of [create] (its second argument is the pay-on-arrival flag). */
        fun create(
            quoteId: String,
            saveCard: Boolean,
            paymentMethod: PaymentMethod2,
            paymentProvider: String?,
            googlePayMethod: GooglePayMethod?,
            additionalCheckoutFields: Map<String, String?>?
        ): CheckoutRequest = create(
            quoteId, saveCard, paymentMethod, googlePayMethod,
            additionalCheckoutFields = filledFields(additionalCheckoutFields),
            provider = paymentProvider
        )

        /** The body carries only the fields that have a value. */
        private fun filledFields(fields: Map<String, String?>?): Map<String, String>? =
            fields?.let { all ->
                val filled = LinkedHashMap<String, String>()
                // Entries whose value is null are dropped, and LinkedHashMap keeps the survivors
                // in their original order. For example, {"a" to "1", "b" to null} becomes {"a" to
                // "1"}.
                all.forEach { (key, value) -> if (value != null) filled[key] = value }
                // A map whose values are all null comes back as an empty map, not as null. Only a
                // null input yields null.
                filled
            }
    }
}

/** The name the pay-on-arrival screen uses for the checkout body. */
typealias CheckoutPaymentRequest = CheckoutRequest
