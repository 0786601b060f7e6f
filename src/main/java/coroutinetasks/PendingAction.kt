package coroutinetasks

import app.usermanagement.viewmodel.AutoPaySetupViewModel

/**
 * An action put off on a view model's [AutoPaySetupViewModel.actionQueue], chosen by [kind]:
 * 4 = a vehicle that cannot join auto-pay yet came back from the vehicle screen: offer the payment methods
 * to pick one for auto-pay (the one already selected stays marked).
 */
class PendingAction(private val kind: Int, private val target: Any?, private val arg: Any?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            4 -> {
                val viewModel = target as AutoPaySetupViewModel
                viewModel.sendEvent(
                    AutoPaySetupViewModel.AutoPaySetupEvent.ShowSelectPaymentMethod(
                        ArrayList(viewModel.paymentMethods.value.orEmpty()),
                        viewModel.selectedPaymentMethod.value?.id,
                    )
                )
            }
        }
    }
}
