package app.callbacks

import androidx.lifecycle.lifecycleScope
import app.activityresult.BaseCheckoutActivity
import app.activityresult.BaseCheckoutActivity2
import app.activityresult.FunctionRouter
import app.activityresult.ThirdPartyChallengeJob
import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import kotlinx.coroutines.launch
import android.content.Intent
import com.soldevex.checkout.ui.view.CheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import app.checkout5.PoaCheckoutFormModel

/**
 * One Function1 serves many unrelated callbacks. kind picks the branch and fixes the runtime types
 * of target and input, so a wrong pairing throws ClassCastException at the first cast.
 */
class ActionHandler2(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            1 -> {
                val result = input as CheckoutThreeDsChallengeModel
                val checkoutActivity = target as BaseCheckoutActivity<*, *>

                if (result.isStripe) {
                    // The request is set before handleNextActionForPayment runs, so it is already
                    // on the activity during that call.
                    checkoutActivity.checkoutRequest = result
                    (checkoutActivity.stripe?.let {
                        return@let it
                    } ?: kotlin.run {
                        Stripe(
                            checkoutActivity, PaymentConfiguration.getInstance(checkoutActivity).publishableKey
                        )
                    }).let {
                        checkoutActivity.stripe = it
                        it.handleNextActionForPayment(checkoutActivity, result.payload)
                    }
                } else {
                    // The launcher is assigned before the job is launched. The job runs in
                    // lifecycleScope, so it is cancelled when the activity is destroyed.
                    checkoutActivity.thirdPartyChallengeFlowLauncher = FunctionRouter(0, checkoutActivity, result)
                    checkoutActivity.lifecycleScope.launch(block = ThirdPartyChallengeJob(checkoutActivity, result, null))
                }
            }
            17 -> {
                val formModel = input as PoaCheckoutFormModel
                val context = (target as CheckoutActivity).coreNavigation.context
                val intent = Intent(context, PoaCheckoutActivity::class.java)
                // The receiving activity must read the form model under this same key.
                intent.putExtra("EXTRA_FORM_MODEL", formModel)
                context.startActivity(intent)
            }
            else -> (target as BaseCheckoutActivity2<*, *>).refreshState()
        }
        // This is reached only by branches without their own return, and they yield Unit.
        return Unit
    }
}
