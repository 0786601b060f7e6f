/*
 * Asks the repository, off the main thread, what refund cancelling the loaded booking would give.
 * It then either emits a one-time cancel confirmation carrying that refund or shows the error.
 */
package app.ui.dispatch

import app.viewstate.hide
import app.booking.flow.RefundPriceCheckCoroutine
import com.soldevex.data.model.Result
import kotlinx.coroutines.withContext
import payment.BookingPaymentsType

suspend fun DriverBookingDetailsViewModel.cancelBookingSuspend() {
    // Without a loaded booking nothing happens, not even the loading indicator.
    val booking = bookingLiveData.value ?: return
    showLoading()
    // Cleared before the check so a failed or empty result leaves no refund from an earlier
    // attempt.
    pendingRefund = null

    val result = withContext(bookingRepository.dispatcher) {
        RefundPriceCheckCoroutine(bookingRepository, booking.id)()
    }
    hide()
    when (result) {
        is Result.Success -> {
            pendingRefund = result.value
            // A success whose value is null sets nothing and emits no effect.
            pendingRefund?.let {
                emitOnce(
                    DriverBookingDetailsViewModel.ViewEffect.CancelConfirmation(
                        refund = it, isMonthlyBooking = booking.bookingPaymentsType == BookingPaymentsType.MONTHLY,
                        privateNetwork = booking.privateNetwork
                    )
                )
            }
        }
        is Result.Error -> result.error?.let { showError(null, it) }
        is Result.Loading -> throw IllegalStateException()

    }
}
