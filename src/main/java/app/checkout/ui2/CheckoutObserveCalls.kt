/*
 * Forwarding functions let callers pass the lifecycle owner or activity as a plain first argument.
 * Each one calls the receiver-style function of the same name with the other arguments unchanged,
 * so all behaviour lives in those functions.
 */
package app.checkout.ui2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.activityresult.BaseCheckoutActivity
import app.checkout3.CheckoutView
import app.checkout3.CheckoutViewModel
import app.payment.intent.UserManager
import app.ui.binding.ProfileItemBinding
import app.ui.binding.ProgressItemBinding2
import app.ui.binding.ToolbarTitleBinding

// The field observers called with the lifecycle owner first (the checkout activities' call form).

fun observeVehicleState(
    owner: LifecycleOwner,
    context: FragmentActivity,
    viewModel: CheckoutView,
    binding: ProgressItemBinding2,
) {
    owner.observeVehicleState(context, viewModel, binding)
}

fun observePaymentState(
    owner: LifecycleOwner,
    context: FragmentActivity,
    viewModel: CheckoutViewModel<*>,
    binding: ProfileItemBinding,
    userManager: UserManager,
    updateCheckoutButtonCallback: () -> Unit,
) {
    // The user manager and the button callback are passed through untouched. This wrapper adds
    // nothing of its own.
    owner.observePaymentState(context, viewModel, binding, userManager, updateCheckoutButtonCallback)
}

/** setupToolbar called with the activity first (PreBook, Poa). */
fun setupToolbar(activity: BaseCheckoutActivity<*, *>, toolbarBinding: ToolbarTitleBinding) {
    activity.setupToolbar(toolbarBinding)
}
