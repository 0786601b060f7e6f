package app.checkout4

import com.soldevex.feature.checkout.data.manager.PostCheckoutActionsController

class PostCheckoutWaitAction(
    private val controller: PostCheckoutActionsController,
) {
    suspend operator fun invoke() {
        // Suspends until the controller resolves the space owner consent step.
        controller.resolveSpaceOwnerConsentPostCheckout()
    }
}
