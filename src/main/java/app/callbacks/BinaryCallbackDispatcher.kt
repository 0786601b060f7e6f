package app.callbacks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import bookingviewmodel.BookingViewModel
import bookingviewmodel.CancelBookingTask
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.customersheet.util.CustomerSheetUtilsKt
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardWidgetViewModel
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
        0 -> {
            val result = p2 as Long
            // p1 is ignored. p2 is returned when the check against target accepts it, otherwise
            // null.
            if (M0.c0_2.a(target as M0.b0_2, result)) result else null
        }
        1 -> {
            (target as G1.v_2).invoke(p1)
            Unit
        }
        2 -> CustomerSheetUtilsKt.a(target as PaymentMethod, p1 as PaymentMethod, p2 as PaymentMethod)
        3 -> {
            val text = p1
            EmbeddedFormInteractorFactory.d(
                target as EmbeddedFormInteractorFactory,
                text as ResolvableString,
                p2 as Boolean
            )
        }
        4 -> CardInputWidget.m(target as CardInputWidget, p1 as LifecycleOwner, p2 as CardWidgetViewModel)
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
