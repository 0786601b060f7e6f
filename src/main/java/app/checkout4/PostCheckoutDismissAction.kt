package app.checkout4

import com.soldevex.feature.checkout.data.manager.PostCheckoutActionsController

class PostCheckoutDismissAction(
    private val controller: PostCheckoutActionsController,
) {
    suspend operator fun invoke() {
        // Sends the user-management step to the post-checkout action controller.
        controller.send(PostCheckoutActionsController.PostCheckoutAction.ShowUserManagementPostCheckout)
    }
}
