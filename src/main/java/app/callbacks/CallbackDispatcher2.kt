/*
 * Packs several unrelated one-argument callbacks into one class. The id fixed at construction
 * picks the branch, and target, secondary and fallback are cast to whatever that branch expects,
 * so an id paired with the wrong captured objects fails only at call time with a
 * ClassCastException. Depending on the branch, the argument is run as an edit against a text input
 * session, turned into a value for a conversation screen, or passed to a wallet menu. Other
 * branches route a side effect to exactly one captured handler, act on a payment readiness result,
 * or register a lifecycle observer.
 */
package app.callbacks

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import B0.N0_2

import com.soldevex.common.ui.activity.GooglePayWebViewActivity
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuItem
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuKt

import kotlin.Unit

import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView

/**
 * The id never changes after construction, so an instance always runs the same branch of invoke.
 */
class CallbackDispatcher2(
    @JvmField val target: Any?,
    @JvmField val secondary: Any?,
    @JvmField val fallback: Any?,
    @JvmField val id: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (id) {
            // The edit list is first resolved by EditProcessor.a. The result goes to the session
            // held in the ObjectRef, skipped when that ref holds null, and then to secondary, so
            // the session sees the new value first.
            0 -> {
                val pending = (fallback as kotlin.jvm.internal.Ref.ObjectRef<*>).a as androidx.compose.ui.text.input.TextInputSession?
                val resolvedValue = (target as androidx.compose.ui.text.input.EditProcessor).a(value as List<Nothing>)
                pending?.a(null, resolvedValue)
                (secondary as N0_2).invoke(resolvedValue)
                Unit
            }
            1 -> {
                val state = value as tq.c_2
                ConversationScreenView.Q
                val view = target as ConversationScreenView
                val color = view.a.y.a.l
                val string = (secondary as Context).getString(2132085701)
                val updatedColor = view.a.y.a.l
                // The fallback String, the second colour read, the first colour read and the
                // resource string go to tq.c_2.a in that order, and its result is this branch's
                // return value.
                tq.c_2.a(fallback as String, updatedColor, color, string)
            }
            // The result is whatever WalletPaymentMethodMenuKt.b returns for the three captured
            // callbacks and the given menu item.
            2 -> WalletPaymentMethodMenuKt.b((target as Function0<Unit>), (secondary as Function0<Unit>), (fallback as Function0<Unit>), value as WalletPaymentMethodMenuItem)
            3 -> {
                // Each subtype reaches exactly one handler: b_3 passes its payload to target, a_3
                // makes secondary run f(false), and c_2 sends its Throwable to fallback. Any other
                // subtype throws.
                when (val sideEffect = value as ed.a_2.b_2) {
                    is ed.a_2.b_2.b_3 -> (target as Function1<yf.c_2, Unit>).invoke(sideEffect.a)
                    is ed.a_2.b_2.a_3 -> (secondary as ui.animation.V_2).f(false)
                    is ed.a_2.b_2.c_2 -> (fallback as Function1<Throwable, Unit>).invoke(sideEffect.a)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            4 -> {
                when (val sideEffect = value as ed.g_2.a_2) {
                    is ed.g_2.a_2.a_3 -> {
                        val vehicle = sideEffect.a
                        // A null vehicle is never forwarded; secondary runs instead, so target
                        // only ever receives a non-null Vehicle.
                        if (vehicle != null) {
                            (target as Function1<Vehicle, Unit>).invoke(vehicle)
                        } else {
                            (secondary as Function0<Unit>).invoke()
                        }
                    }
                    is ed.g_2.a_2.b_2 -> (fallback as Function1<Throwable, Unit>).invoke(sideEffect.a)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            5 -> {
                val callback = value as jh.k_2
                val isReady = jh.h_2.b(callback)
                val context = target as GooglePayWebViewActivity
                // There are three outcomes. When jh.h_2.b is true, the activity's m0() receives
                // secondary and the payment data. When both checks are false, the error dialog is
                // shown. When only jh.h_2.a is true, nothing happens.
                if (isReady) {
                    context.m0().Z(secondary as ee.y_2, fallback as GooglePayPaymentMethodData)
                } else if (!jh.h_2.a(callback)) {
                    val errorMessage = context.getString(2132082770)
                    val dialogView = pd.d_2.a_2()
                    dialogView.a()
                    dialogView.d(2132082772)
                    dialogView.g = errorMessage
                    dialogView.l = 2132084428
                    dialogView.n = null
                    dialogView.e(context)
                }
                Unit
            }
            else -> {
                // The same ObjectRef is passed to the observer and to q3.f_2.b, so both see
                // whatever either stores in it. The observer is added to the lifecycle before that
                // call, and that call's result is returned.
                val observerRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val observer = q3.d_2(secondary as q3.i_2, observerRef, fallback as Function1<Any?, Unit>)
                val owner = target as LifecycleOwner
                owner.lifecycle.a(observer)
                q3.f_2.b(owner, observer, observerRef)
            }
        }
    }
}
