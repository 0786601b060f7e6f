/*
 * Builds the serializable body for a booking-extension payment request, which extends
 * PaymentRequest. The companion factory turns an existing booking, the newly selected dates and a
 * chosen payment method into the request, passing the payment and 3-D Secure challenge values
 * straight through. Dates are kept only when they differ from the booking's own, so a caller sends
 * just the side of the booking that moved.
 */
package request

import app.listing.data.CheckoutAddonsEnabled
import app.serialization.DateTimeSerializer
import com.soldevex.feature.checkout.data.model.hasChangedEndTime
import com.soldevex.feature.checkout.data.model.hasChangedStartTime
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import payment.PaymentMethod2

/**
 * Each property maps to a snake_case JSON key through SerialName, and both dates go through
 * DateTimeSerializer. startDate and endDate have no default, so every constructor call must state
 * them, even as null. paymentSourceId is the only other property without a default.
 */
@Serializable
data class ExtendBookingRequest(
    @SerialName("start_date")
    @Serializable(with = DateTimeSerializer::class)
    val startDate: DateTime?,

    @SerialName("end_date")
    @Serializable(with = DateTimeSerializer::class)
    val endDate: DateTime?,

    @SerialName("quote_id")
    val quoteId: String? = null,

    @SerialName("session_id")
    val sessionId: String? = null,

    @SerialName("order_id")
    val orderId: String? = null,

    @SerialName("cookie")
    val cookie: String? = null,

    @SerialName("transaction_token_id")
    val transactionTokenId: String? = null,

    @SerialName("challenge_session_id")
    val challengeSessionId: String? = null,

    @SerialName("payment_source_id")
    val paymentSourceId: Int,

    @SerialName("challenge_window_size")
    val challengeWindowSize: String? = null,

    @SerialName("enable_checkout_addons")
    val enableCheckoutAddons: CheckoutAddonsEnabled? = null,

    @SerialName("three_ds_token")
    val threeDsToken: String? = null,

    @SerialName("display_type")
    val displayType: String? = null,

    @SerialName("return_url")
    val returnUrl: String? = null,

    @SerialName("provider")
    val provider: String? = null,

    @SerialName("raw_payload")
    val rawPayload: String? = null
) : PaymentRequest() {
    /**
     * The factory sets paymentSourceId from paymentMethod.id and leaves threeDsToken, displayType
     * and rawPayload at their null defaults.
     */
    companion object {
        /**
         * Create a new [ExtendBookingRequest].
         * Only includes start/end dates if they differ from the original booking's values.
         */
        fun create(
            originalBooking: Booking,
            selectedStartDate: DateTime?,
            selectedEndDate: DateTime?,
            paymentMethod: PaymentMethod2,
            quoteId: String? = null,
            sessionId: String? = null,
            orderId: String? = null,
            cookie: String? = null,
            transactionTokenId: String? = null,
            challengeSessionId: String? = null,
            challengeWindowSize: String? = null,
            checkoutAddonsEnabled: CheckoutAddonsEnabled? = null,
            returnUrl: String? = null,
            provider: String? = null
        ): ExtendBookingRequest {
            // Start and end are tested separately. For example, an extension that moves only the
            // end date gives startDate as null and endDate as the selected end, because the
            // unchanged start fails hasChangedStartTime.
            return ExtendBookingRequest(
                startDate = if (originalBooking.hasChangedStartTime(selectedStartDate)) selectedStartDate else null,
                endDate = if (originalBooking.hasChangedEndTime(selectedEndDate)) selectedEndDate else null,
                quoteId = quoteId,
                sessionId = sessionId,
                orderId = orderId,
                cookie = cookie,
                transactionTokenId = transactionTokenId,
                challengeSessionId = challengeSessionId,
                paymentSourceId = paymentMethod.id,
                challengeWindowSize = challengeWindowSize,
                enableCheckoutAddons = checkoutAddonsEnabled,
                returnUrl = returnUrl,
                provider = provider
            )
        }
    }
}
