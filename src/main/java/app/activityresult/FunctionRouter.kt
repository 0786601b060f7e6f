/*
 * Reacts to a ThreeDsResult for the checkout activity held as owner. A success retries checkout
 * with the challenge model passed as extra. A cancellation hides the view state, and any other
 * outcome shows a payment error.
 */
package app.activityresult

import app.threeds.isCancelled
import app.threeds.isSuccessful
import app.viewstate.hide
import app.threeds.ThreeDsResult
import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel

/** Applies the function that [branch] selects to its argument, with [owner] and [extra] as captured values. */
@Suppress("UNCHECKED_CAST")
class FunctionRouter(val branch: Int, val owner: Any?, val extra: Any?) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? = when (branch) {
        else -> {
            val callback = result as ThreeDsResult
            val activity = owner as BaseCheckoutActivity<*, *>
            if (callback.isSuccessful) {
                // The !! throws NullPointerException on a null extra, so extra must be set
                // whenever a success can arrive.
                activity.retryCheckout((extra as CheckoutThreeDsChallengeModel?)!!)
            } else if (callback.isCancelled) {
                activity.viewModel.hide()
            } else {
                activity.showPaymentError()
            }
            Unit
        }

    }
}
