package app.callbacks

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.activityresult.BaseCheckoutActivity2
import app.checkout3.PaymentMethodsContract.PaymentMethodNavCommand.ShowAddPaymentMethod
import app.ui.binding.ScreenBinding

/**
 * Observer of the best-price-guarantee flag ([kind] 2, target the [BaseCheckoutActivity2]): the
 * guarantee banner of the pre-book layout is shown while the flag is true.
 */
class LambdaDispatcher4(val kind: Int, val target: Any?) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (kind) {
            else -> {
                val activity = target as BaseCheckoutActivity2<*, *>
                (activity.getBinding2() as? ScreenBinding)?.containerBestPriceGuarantee?.root?.isVisible = value
            }
        }
    }
}

/**
 * The "add a payment method manually" choice of the Google Pay reset dialog ([kind] 2, target the
 * [BaseCheckoutActivity2]): the payment field opens the add-payment-method screen.
 */
class DeferredAction(val kind: Int, val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                val paymentField = (target as BaseCheckoutActivity2<*, *>).viewModel.paymentFieldViewModel
                paymentField.send(
                    ShowAddPaymentMethod(
                        paymentField.excludedPaymentTypes,
                        paymentField.includeCorporate,
                        paymentField.paymentProvider,
                    )
                )
            }
        }
    }
}
