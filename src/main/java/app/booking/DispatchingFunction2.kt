package app.booking

import app.activityresult.BaseCheckoutActivity2
import app.checkout3.CheckoutViewModel

/**
 * The toggle of a price breakdown row ([kind] 1, target the [BaseCheckoutActivity2]): the SMS add-on
 * with that key is switched on or off in the checkout data, the other add-on keeping its state.
 */
class DispatchingFunction2(val kind: Int, val target: Any?) : (String, Boolean) -> Unit {
    override fun invoke(key: String, toggleOn: Boolean) {
        when (kind) {
            else -> {
                val checkoutSummary = (target as BaseCheckoutActivity2<*, *>).viewModel.checkoutSummary
                val model = checkoutSummary.value ?: return
                checkoutSummary.value = model.copy(
                    addOns = CheckoutViewModel.buildSmsFees(model.summaryData?.price?.breakdown, toggleOn, key)
                )
            }
        }
    }
}
