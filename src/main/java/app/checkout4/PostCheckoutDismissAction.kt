/*
 * Invoking this object sends the controller a request to show user management once checkout is
 * done.
 */
package app.checkout4

import app.checkout4.PostCheckoutActionsController

class PostCheckoutDismissAction(
    private val controller: PostCheckoutActionsController,
) {
    suspend operator fun invoke() {
        controller.send(PostCheckoutActionsController.PostCheckoutAction.ShowUserManagementPostCheckout)
    }
}
