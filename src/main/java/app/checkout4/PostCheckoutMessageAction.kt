package app.checkout4

import com.soldevex.feature.checkout.data.manager.PostCheckoutActionsController

class PostCheckoutMessageAction(
    private val controller: PostCheckoutActionsController,
    private val message: String,
) {
    suspend operator fun invoke() {
        // The message is passed through unchanged to the add-phone prompt.
        controller.send(PostCheckoutActionsController.PostCheckoutAction.ShowAddPhone(message))
    }
}
