/*
 * Invoking this object asks the controller to resolve the space owner's consent after checkout.
 */
package app.checkout4

import app.checkout4.PostCheckoutActionsController

class PostCheckoutWaitAction(
    private val controller: PostCheckoutActionsController,
) {
    suspend operator fun invoke() {
        controller.resolveSpaceOwnerConsentPostCheckout()
    }
}
