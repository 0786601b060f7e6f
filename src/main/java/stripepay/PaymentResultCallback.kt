package stripepay

import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.StripeIntentResult

/**
 * The answer of the card issuer's check (3-D Secure) that the payment library ran for a
 * pay-on-exit booking: once the payment is confirmed, the booking waiting for the check is
 * submitted again; a failed or cancelled check, or an error, is shown as the booking's error.
 */
class PaymentResultCallback(private val fragment: PoeCheckoutFragment) : ApiResultCallback<PaymentIntentResult> {

    override fun onSuccess(result: PaymentIntentResult) {
        val viewModel = fragment.viewModel
        if (result.outcome == StripeIntentResult.Outcome.SUCCEEDED) {
            viewModel.submit()
        } else {
            viewModel.handleError(IllegalStateException(result.failureMessage))
        }
    }

    override fun onError(e: Exception) {
        fragment.viewModel.handleError(e)
    }
}
