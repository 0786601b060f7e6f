package app.callbacks

import androidx.lifecycle.viewModelScope
import bookingviewmodel.BookingViewModel
import bookingviewmodel.CancelBookingTask
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import app.requests.RequestSender
import app.dialog5.AutoDismissImageDialog
import kotlinx.coroutines.launch

/**
 * Two-argument counterpart of UnaryCallbackDispatcher. ordinal chooses the branch, and unlisted
 * ordinals take the last one.
 */
class BinaryCallbackDispatcher(
    val ordinal: Int,
    val target: Any,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (ordinal) {
        5 -> {
            val bk = p1 as Booking?
            val vm = target as BookingViewModel
            // The booking is stored first even when null. Cancellation starts only for a non-null
            // booking, and the dialog is sent only if a cancellation result already exists.
            vm.updateBooking(bk)
            if (bk != null) vm.viewModelScope.launch(block = CancelBookingTask(bk, vm, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            vm.cancellationResult?.let { r ->
                RequestSender.Defaults.send(vm, BookingViewModel.Event.ShowBookingCancelledDialog(r))
            }
            Unit
        }
        else -> {
            // p1 is a string resource id. done runs on dismissal, and never if show returned null.
            val msg = p1 as Int
            val done = p2 as () -> Unit
            val activity = target as AuthActivity
            val dialog = AutoDismissImageDialog.Companion.show(
                activity,
                activity.getString(msg)
            )
            dialog?.setOnDismissListener { done() }
            Unit
        }
    }
}
