package app.activityresult

import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a checkout's non-Stripe 3DS challenge (ActionHandler2 kind 1). The activity's pending
 * dismiss callback, set just before this job is launched, receives the challenge result.
 */
class ThirdPartyChallengeJob(
    private val activity: BaseCheckoutActivity<*, *>,
    private val challenge: CheckoutThreeDsChallengeModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.threeDSManager.startChallenge(activity, challenge, activity.threeDSLauncher, activity.pendingDismissCallback)
    }
}
