package app.login

import androidx.compose.runtime.MutableState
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
import S0.C1_2
import S0.o2_2
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.stripe.android.paymentsheet.PaymentOptionsItem
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * No-argument callback whose behaviour is selected by [kind], acting on [target] with [argument].
 */
class DeferredAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = target as LoginViewModel
                // The user may be null and is passed on unchanged.
                viewModel.viewModelScope.launch(block = HandleLoginUser(viewModel, argument as User?, null))
                Unit
            }
            1 -> {
                (target as ScreenTracker).analytics.logEvent(2132083603, AnalyticsProvider.FIREBASE)
                (argument as AccountViewModel).send(AccountEvent.Navigation.Open)
                Unit
            }
            2 -> {
                val newValue = target as TextFieldValue
                val state = argument as MutableState<Any?>
                val selection = (state.value as TextFieldValue).b
                // Only store the new value when its selection or composition differs
                if (TextRange.b(newValue.b, selection)) {
                    // When TextRange.b reports a match, the state is written only if c differs. When it
                    // reports no match, the state is always written.
                    val composition = (state.value as TextFieldValue).c
                    if (newValue.c != composition) {
                        state.value = newValue
                    }
                } else {
                    state.value = newValue
                }
                Unit
            }
            3 -> {
                // argument is called each time this runs, so the latest LayoutCoordinates is used.
                val modifier = (argument as Function0<*>).invoke() as LayoutCoordinates
                val packed = GeometryUtils.round((target as I0.j).J1(modifier))
                IntOffset(packed)
            }
            4 -> {
                val millis = (target as C1_2).c()
                // With no millis, the callback is not called.
                if (millis != null) {
                    val time = DateTimeUtils.fromMillis(millis.toLong())
                    (argument as (DateTime) -> Any?).invoke(time)
                }
                Unit
            }
            5 -> {
                val sheetState = target as ModalBottomSheetState
                // The launch happens only if d accepts HalfExpanded. The result is true either
                // way.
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
        }
    }
}
