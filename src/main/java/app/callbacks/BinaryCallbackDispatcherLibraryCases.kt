// Cases of the R8-merged BinaryCallbackDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import bookingviewmodel.BookingViewModel
import bookingviewmodel.CancelBookingTask
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.customersheet.util.CustomerSheetUtilsKt
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardWidgetViewModel
import app.requests.RequestSender
import kotlinx.coroutines.launch
        /**
         * Kind 0 returns p2 as a Long only when M0.c0_2.a accepts it for the target, and otherwise
         * returns null, so callers must handle a null result.
         */
        0 -> {
            val result = p2 as Long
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
            // Kind 5 stores the booking, even a null one, before anything else. Only a non-null
            // booking starts CancelBookingTask on the view model's scope.
            val bk = p1 as Booking?
            val vm = target as BookingViewModel
            vm.updateBooking(bk)
            if (bk != null) vm.viewModelScope.launch(block = CancelBookingTask(bk, vm, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            // The check runs as soon as launch returns, and launch does not wait for the task to
            // finish. The dialog event therefore uses whatever cancellationResult already holds at
            // that point.
            vm.cancellationResult?.let { r ->
                RequestSender.Defaults.send(vm, BookingViewModel.Event.ShowBookingCancelledDialog(r))
            }
            Unit
        }
