/*
 * Starts a 3-D Secure challenge by handing the fragment's activity, launcher and challenge
 * callback to its 3DS manager.
 */
package app.checkout2

import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment

    suspend fun ThreeDsChallengeCoroutine(fragment: PoeCheckoutFragment, threeDsData: CheckoutThreeDsChallengeModel?) {
        // The fragment must be attached, or requireActivity throws, and threeDsData must be
        // non-null, or the !! throws.
        fragment.threeDSManager.startChallenge(
                fragment.requireActivity(),
                threeDsData!!,
                fragment.threeDsLauncher,
                fragment.challengeCallback
        )
    }
