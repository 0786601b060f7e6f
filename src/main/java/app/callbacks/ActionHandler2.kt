/*
 * Routes a callback to one of three branches chosen by kind, casting input and target to the types
 * that branch expects, so a kind paired with the wrong objects throws ClassCastException. Kind 1
 * takes a 3-D Secure challenge model and either hands it to a Stripe client on the checkout
 * activity or launches a challenge coroutine with a pending dismiss callback. Kind 2 handles
 * checkout requests on a pre-book activity and returns whether it handled them. Any other kind
 * only calls setupUi.
 */
package app.callbacks

import androidx.lifecycle.lifecycleScope
import app.activityresult.BaseCheckoutActivity
import app.activityresult.BaseCheckoutActivity2
import app.activityresult.FunctionRouter
import app.activityresult.ThirdPartyChallengeJob
import app.checkout3.CheckoutViewModelVariantA
import app.checkout4.PostCheckoutActionsController
import app.requests.Request
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import kotlinx.coroutines.launch
import app.threeds.ThreeDsResult

/**
 * Kind 2 returns a Boolean; every other kind returns Unit.
 */
class ActionHandler2(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            1 -> {
                val result = input as CheckoutThreeDsChallengeModel
                val checkoutActivity = target as BaseCheckoutActivity<*, *>

                if (result.isStripe) {
                    // The challenge is kept on the activity before Stripe takes over the next
                    // action.
                    checkoutActivity.threeDsChallenge = result
                    (checkoutActivity.stripe?.let {
                        return@let it
                    } ?: kotlin.run {
                        Stripe(
                            checkoutActivity, PaymentConfiguration.getInstance(checkoutActivity).publishableKey
                        )
                    }).let {
                        // Caching the client lets later challenges reuse it.
                        checkoutActivity.stripe = it
                        it.handleNextActionForPayment(checkoutActivity, result.payload)
                    }
                } else {
                    // FunctionRouter kind 0, bound to this activity and challenge, is cast to a
                    // ThreeDsResult handler.
                    checkoutActivity.pendingDismissCallback = FunctionRouter(0, checkoutActivity, result) as (ThreeDsResult) -> Unit
                    // Running in lifecycleScope ties the challenge job to the activity, so it is
                    // cancelled when the activity is destroyed.
                    checkoutActivity.lifecycleScope.launch(block = ThirdPartyChallengeJob(checkoutActivity, result, null))
                }
            }
            2 -> {
                val request = input as Request
                val preBookCheckoutActivity = target as PreBookCheckoutActivity
                // Register launches registration with a config built from false; Continue finishes
                // with the pending position, which needs the view model to be
                // CheckoutViewModelVariantA.
                when (request) {
                    is PreCheckoutController.Event.Register -> preBookCheckoutActivity.registrationLauncher.launch(
                        BaseCheckoutActivity.createRegistrationConfig(false),
                        null
                    )

                    is PostCheckoutActionsController.PostCheckoutAction.Continue -> BaseCheckoutActivity.finishWithResult(
                        preBookCheckoutActivity,
                        (preBookCheckoutActivity.viewModel as CheckoutViewModelVariantA).pendingPosition
                    )

                    else -> return false
                }
                // True marks the request as handled; unmatched requests return false above.
                return true
            }
            else -> (target as BaseCheckoutActivity2<*, *>).setupUi()
        }
        return Unit
    }
}
