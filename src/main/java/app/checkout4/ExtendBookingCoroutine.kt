package app.checkout4

import checkout.model2.CheckoutData as CheckoutResponse
import com.soldevex.data.model.Result
import com.soldevex.feature.checkout.data.model.CheckoutData
import com.soldevex.feature.checkout.data.model.ExtendCheckoutSubmission
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.coroutines.CoroutineScope
import request.ExtendBookingRequest
import request.PaymentRequest

/**
 * The extension of a booking, as the extend checkout launches it on the controller: the request
 * goes out for the original booking (a completed 3DS challenge sends it as a retry). A made
 * extension is reported like a made booking; a response without a booking id carries a 3DS
 * challenge, whose data goes to [challengeCallback] with the request completed from the response.
 */
class ExtendBookingCoroutine(
    private val controller: CheckoutController,
    private val submission: ExtendCheckoutSubmission,
    private val request: ExtendBookingRequest,
    private val challengeCompleted: Boolean,
    private val callback: (Booking?, CheckoutResponse?, Throwable?) -> Unit,
    private val challengeCallback: (PaymentRequest, String, String, CheckoutData, String, String, String, Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = controller.repository.extendBooking(submission.originalBooking.id, request, challengeCompleted)) {
            is Result.Success -> {
                val checkoutBooking = result.value
                if (checkoutBooking.id != null) {
                    controller.notifyBookingResult(CheckoutResponse(checkoutBooking), null, null, callback)
                } else {
                    val newRequest = request.copy(
                        sessionId = checkoutBooking.sessionId,
                        orderId = checkoutBooking.orderId,
                        cookie = checkoutBooking.cookie,
                        transactionTokenId = checkoutBooking.transactionTokenId,
                        challengeSessionId = checkoutBooking.challengeSessionId,
                    )
                    challengeCallback.invoke(
                        newRequest,
                        checkoutBooking.rawPayload ?: "",
                        checkoutBooking.transactionId ?: "",
                        submission,
                        checkoutBooking.challengeVersion ?: "",
                        checkoutBooking.challengeUrl ?: "",
                        checkoutBooking.jwt ?: "",
                        request.provider?.lowercase() == "stripe"
                    )
                }
            }
            is Result.Error -> controller.notifyBookingResult(null, null, result.error, callback)
            // A finished repository call returns only Success or Error.
            is Result.Loading -> throw IllegalStateException()
        }
    }
}
