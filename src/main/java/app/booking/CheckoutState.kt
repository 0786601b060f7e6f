/*
 * Runs one of eleven captured actions when called with no arguments; kind selects the branch, and
 * target and extra are cast to what that branch needs. Kinds 0 to 9 pick their numbered branch,
 * and any other kind sends VehicleAdded. ExtendCheckoutViewModelBase kind 13 builds a kind-10
 * instance for that last branch. Kind 4 returns true and every other branch returns Unit.
 */
package app.booking

import android.view.inputmethod.InputMethodManager
import app.checkout3.PoaCheckoutViewModel
import app.checkout5.PoaCheckoutFormModel
import app.coroutines.RunTaskCoroutine
import app.databinding.PoeCheckoutBinding
import app.events.EventDispatcher
import app.events.EventSource
import app.loading.LoadingDialogFragment
import app.requests.RequestStateHolder
import app.state.StateHolder
import app.tasks.BackgroundTask
import app.usermanagement.viewmodel.AddVehicleViewModel
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * No-argument callback whose body is chosen by [kind]; [target] and [extra] are the captured values.
 */
class CheckoutState(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Sends the same action as ButtonMapper kind 0, but with no dialog to dismiss
                // first.
                val action = AccountViewModel.NavigationAction.PermissionRequestAction(extra as AccountViewModel.PermissionType)
                RequestStateHolder.RequestSender.send(target as AccountViewModel, action)
                return Unit
            }
            1 -> {
                val fragment = target as PoeCheckoutFragment
                val dialog = LoadingDialogFragment()
                // On every call the loading dialog is shown first, then the pay button is disabled
                // and the keyboard hidden.
                fragment.dialogLauncher.show(dialog, null)
                val binding = extra as PoeCheckoutBinding
                binding.footer.payButton.isEnabled = false
                // Hide the soft keyboard
                val view = binding.root
                val context = view.context
                // Looks up the input method service through the root view's context, and uses that
                // same view's window token.
                val systemService = context.getSystemService("input_method")
                (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 2)
                return Unit
            }
            2 -> {
                (target as PoaCheckoutViewModel).loadListing(extra as PoaCheckoutFormModel)
                return Unit
            }
            3 -> {
                // Wraps the captured task in a coroutine block and starts it in the target scope;
                // launch returns at once and its Job is not kept.
                val block = RunTaskCoroutine(extra as BackgroundTask, null)
                (target as kotlinx.coroutines.CoroutineScope).launch(block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
            4 -> {
                val drawerState = target as androidx.compose.material3.DrawerState
                // The coroutine is launched only when this check with Closed returns true, and the
                // callback returns true either way.
                if (drawerState.a.invoke(androidx.compose.material3.DrawerValue.Closed)) {
                    (extra as kotlinx.coroutines.CoroutineScope).launch(block = S0.P3_2(drawerState, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                return true
            }
            5 -> {
                // Reads the holder's value when the callback runs, not when it was built.
                val value = (extra as StateHolder).state.value
                (target as Function1<Any?, Any?>).invoke(value)
                return Unit
            }
            6 -> {
                // extra runs only when navigateUp() returns false.
                if (!(target as androidx.navigation.NavController).navigateUp()) {
                    (extra as Function0<*>).invoke()
                }
                return Unit
            }
            // Removes the captured listener from the dispatcher's listeners.
            7 -> {
                (target as EventDispatcher).listeners.remove(extra as EventSource.Listener)
                return Unit
            }
            8 -> {
                val node = target as m0.p_2
                val measurer = node.O
                val layoutNode = extra as I1.C_2
                node.T = measurer.a(layoutNode.a.c(), layoutNode.layoutDirection, layoutNode)
                return Unit
            }
            9 -> {
                val local = G1.X_2.a_5
                // The value is handed back through the ref, because this callback itself returns
                // Unit.
                val value = I1.g_2.a(extra as m0.K_2, local)
                (target as Ref.ObjectRef<Any?>).element = value
                return Unit
            }
            else -> {
                // ExtendCheckoutViewModelBase kind 13 builds this kind-10 instance with the newly
                // added vehicle and passes it to showMessage.
                val action = AddVehicleViewModel.Action.VehicleAdded(extra as Vehicle)
                RequestStateHolder.RequestSender.send(target as AddVehicleViewModel, action)
                return Unit
            }
        }
    }
}
