/*
 * Builds the serializable body for ending a start-stop session from a checkout submission,
 * carrying the booking id and an optional payment source id.
 */
package request

import com.soldevex.feature.checkout.data.model.EndStartStopCheckoutSubmission
import app.booking3.paymentMethodDisplayable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.request.EndStartStopSessionRequest")
data class EndStartStopSessionRequest(
    @SerialName("booking_id") val bookingId: Int,
    @SerialName("payment_source_id") val paymentSourceId: Int? = null
) {
    /**
     * Example: the booking shows method 7 and the submission picks 7, so the payment source is
     * null, while picking 9 gives 9. If the booking has no displayable method, the chosen id is
     * always sent.
     */
    companion object {
        // The payment source is only sent when it differs from the one already on the booking.
        fun create(checkoutSubmission: EndStartStopCheckoutSubmission) =
            EndStartStopSessionRequest(
                checkoutSubmission.activeStartStopSession.booking.id,
                if (checkoutSubmission.activeStartStopSession.booking.paymentMethodDisplayable()?.id == checkoutSubmission.paymentMethod.id) null else checkoutSubmission.paymentMethod.id,
            )
    }
}
