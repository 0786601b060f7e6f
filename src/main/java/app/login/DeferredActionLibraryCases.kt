// Cases of the R8-merged DeferredAction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.accountevents.AccountEvent
import analytics.AnalyticsProvider
import app.geometry.GeometryUtils
import app.time.DateTimeUtils
import app.tracking.ScreenTracker
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.material.ModalBottomSheetValue
import N0.u1_2
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.DatePickerStateImpl
import S0.o2_2
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.stripe.android.paymentsheet.PaymentOptionsItem
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime

            /**
             * Case 0 launches HandleLoginUser in viewModelScope, so the login work is cancelled
             * when the view model is cleared; the user may be null.
             */
            0 -> {
                val viewModel = target as LoginViewModel
                viewModel.viewModelScope.launch(block = HandleLoginUser(viewModel, argument as User?, null))
                Unit
            }
            /**
             * Logs the analytics event to Firebase before sending the navigation event, so the
             * event is recorded even if navigation leaves the screen.
             */
            1 -> {
                (target as ScreenTracker).analytics.logEvent(2132083603, AnalyticsProvider.FIREBASE)
                (argument as AccountViewModel).send(AccountEvent.Navigation.Open)
                Unit
            }
            3 -> {
                // argument is called each time this runs, so the latest LayoutCoordinates is used.
                val modifier = (argument as Function0<*>).invoke() as LayoutCoordinates
                // The position for the current coordinates is rounded into a packed value, and
                // IntOffset wraps that value as the result of this case.
                val packed = GeometryUtils.round((target as I0.j).J1(modifier))
                IntOffset(packed)
            }
            4 -> {
                val millis = (target as DatePickerStateImpl).c()
                // With no date selected the millis are null, so the callback is not invoked and
                // the case returns Unit.
                if (millis != null) {
                    val time = DateTimeUtils.fromMillis(millis.toLong())
                    (argument as (DateTime) -> Any?).invoke(time)
                }
                Unit
            }
            5 -> {
                val sheetState = target as ModalBottomSheetState
                // The coroutine is launched only when the HalfExpanded check passes, and the case
                // returns true either way.
                if (sheetState.c.d.invoke(ModalBottomSheetValue.HalfExpanded)) {
                    (argument as CoroutineScope).launch(block = u1_2(sheetState, null))
                }
                true
            }
            6 -> {
                (target as o2_2).invoke()
                (argument as SoftwareKeyboardController?)?.show()
                true
            }
            else -> SavedPaymentMethodTabLayoutUIKt.e(
                target as Function1<*, *>,
                argument as PaymentOptionsItem.SavedPaymentMethod
            )
