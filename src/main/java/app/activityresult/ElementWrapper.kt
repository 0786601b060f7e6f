package app.activityresult

import androidx.lifecycle.lifecycleScope
import app.checkout3.PaymentMethodsContract.GooglePayEvent
import kotlinx.coroutines.launch

/**
 * The checkout screen's observer of its view model's delegate events ([kind] 0, target the
 * [BaseCheckoutActivity]): a Google Pay availability check asks the Google Pay manager (the wallet
 * API, not the launchers) whether Google Pay can be used, then loads the listing's payment methods
 * with that answer; a Google Pay request opens the payment sheet; every other event goes to the screen's onEventReceived.
 */
class ElementWrapper(val kind: Int, val target: Any?) : (Any) -> Unit {
    override fun invoke(event: Any) {
        when (kind) {
            else -> {
                val activity = target as BaseCheckoutActivity<*, *>
                if (event is GooglePayEvent.CheckGooglePayAvailability) {
                    activity.lifecycleScope.launch {
                        val excluded = activity.viewModel.paymentFieldViewModel.excludedPaymentTypes
                        val status = activity.googlePayManager.selectPaymentMethod(excluded, false)
                        activity.viewModel.loadPaymentMethods(event.listing, status, event.triggerAddOrChangePaymentFlow, false)
                    }
                } else if (event is app.checkout3.CheckoutViewModel.ViewEffect.RequestGooglePay) {
                    // The Google Pay sheet (wallet API); its result comes back under request code 1.
                    activity.googlePayManager.fetchPaymentMethods(event.price, event.excludedPaymentTypes, 1, false)
                } else {
                    activity.onEventReceived(event)
                }
            }
        }
    }
}
