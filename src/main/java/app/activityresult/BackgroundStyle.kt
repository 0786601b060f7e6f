package app.activityresult

import app.viewstate.hide
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.StripeIntentResult

/**
 * The outcome of a Stripe payment's next action (the 3-D Secure step of a checkout): a succeeded
 * intent resubmits the checkout held in [activity]'s challenge, a cancelled one only hides the
 * progress, and any other outcome or error shows the payment error. Same rules as the Cardinal
 * challenge's result (FunctionRouter).
 */
class BackgroundStyle(private val activity: BaseCheckoutActivity<*, *>) : ApiResultCallback<PaymentIntentResult> {
    override fun onSuccess(result: PaymentIntentResult) {
        val challenge = activity.threeDsChallenge
        when {
            result.outcome == StripeIntentResult.Outcome.SUCCEEDED && challenge != null -> activity.retryCheckout(challenge)
            result.outcome == StripeIntentResult.Outcome.CANCELED -> activity.viewModel.hide()
            else -> activity.showPaymentError()
        }
    }

    override fun onError(e: Exception) {
        activity.showPaymentError()
    }
}
