package checkoutviews

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.activityresult.BaseCheckoutActivity
import app.checkout.ui2.observePaymentState
import app.checkout3.CheckoutViewModel
import app.checkout3.PaymentMethodsContract
import app.payment.intent.UserManager
import app.ui.binding.ProfileItemBinding
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig

/**
 * Shows the payment field's state in [binding] and, when a guest picks Google Pay (which needs an
 * account), hands [onRegister] the registration to open. Only that event is claimed here; the
 * field's other events are left to the screen.
 */
fun LifecycleOwner.observePayment(
    context: FragmentActivity,
    viewModel: CheckoutViewModel<*>,
    binding: ProfileItemBinding,
    userManager: UserManager,
    onRegister: (RegistrationConfig) -> Unit,
) {
    // The screen updates its pay button from the checkout summary, so no extra update runs here.
    observePaymentState(context, viewModel, binding, userManager) {}
    viewModel.paymentFieldViewModel.delegateEvents.observe(this) { event ->
        if (event.content is PaymentMethodsContract.PaymentMethodsEvent.GooglePayLoginRequired) {
            event.getContentIfNotHandled()?.let {
                onRegister(BaseCheckoutActivity.createRegistrationConfig(false))
            }
        }
    }
}
