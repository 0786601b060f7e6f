package app.login

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.accountevents.AccountEvent
import analytics.AnalyticsProvider
import app.geometry.GeometryUtils
import app.time.DateTimeUtils
import app.tracking.ScreenTracker
import G1.q_2
import J1.G1_2
import N0.A1_2
import N0.u1_2
import N0.z1_2
import S0.C1_2
import S0.o2_2
import T1.M_2
import Y1.I_2
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.stripe.android.paymentsheet.PaymentOptionsItem
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt
import g2.k_2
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
                val newValue = target as I_2
                val state = argument as MutableState<Any?>
                val selection = (state.value as I_2).b
                // Only store the new value when its selection or composition differs
                if (M_2.b(newValue.b, selection)) {
                    // When M_2.b reports a match, the state is written only if c differs. When it
                    // reports no match, the state is always written.
                    val composition = (state.value as I_2).c
                    if (newValue.c != composition) {
                        state.value = newValue
                    }
                } else {
                    state.value = newValue
                }
                Unit
            }
            3 -> {
                // argument is called each time this runs, so the latest q_2 is used.
                val modifier = (argument as Function0<*>).invoke() as q_2
                val packed = GeometryUtils.round((target as I0.j).J1(modifier))
                k_2(packed)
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
                val sheetState = target as z1_2
                // The launch happens only if d accepts HalfExpanded. The result is true either
                // way.
                if (sheetState.c.d.invoke(A1_2.HalfExpanded)) {
                    (argument as CoroutineScope).launch(block = u1_2(sheetState, null))
                }
                true
            }
            6 -> {
                (target as o2_2).invoke()
                (argument as G1_2?)?.show()
                true
            }
            else -> SavedPaymentMethodTabLayoutUIKt.e(
                target as Function1<*, *>,
                argument as PaymentOptionsItem.SavedPaymentMethod
            )
        }
    }
}
