/*
 * When a dialog is dismissed, stores the booking carried by the pending request and then launches
 * the post-checkout actions in the view model's scope. The request must be a
 * ShowBookingConfirmation effect, or the cast throws.
 */
package app.activityresult

import androidx.lifecycle.viewModelScope
import app.checkout3.startPostCheckoutActionsContinuation
import app.checkout3.StartStopCheckoutViewModel
import app.dialog3.BaseDialogFragment
import app.dialog3.DismissListener
import app.requests.Request
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import kotlinx.coroutines.launch

class PendingBookingDialogListener(
    @JvmField val pendingBooking: Request,
    @JvmField val activity: StartStopCheckoutActivity,
) : DismissListener {

    override fun onDismissed(dialogFragment: BaseDialogFragment) {
        val request = pendingBooking as StartStopCheckoutViewModel.Effect.ShowBookingConfirmation
        val checkoutActivity: BaseCheckoutActivity<*, *> = activity
        val viewModel = checkoutActivity.viewModel as StartStopCheckoutViewModel
        // The repository update is called before the coroutine is launched.
        viewModel.startStopSessionRepository.updateStartStopBooking(request.booking)
        val holder = checkoutActivity.viewModel as StartStopCheckoutViewModel
        val booking = request.booking
        holder.viewModelScope.launch {
            // A null new-user phone number is passed on as an empty string.
            holder.startPostCheckoutActionsContinuation(booking, request.newUser, request.newUserPhoneNumber.orEmpty())
        }
    }
}
