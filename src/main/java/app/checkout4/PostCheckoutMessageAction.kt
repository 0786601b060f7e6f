/*
 * Invoking this object sends the controller a request to show the add-phone step, carrying the
 * stored message text.
 */
package app.checkout4

import app.checkout4.PostCheckoutActionsController

class PostCheckoutMessageAction(
    private val controller: PostCheckoutActionsController,
    private val message: String,
) {
    suspend operator fun invoke() {
        controller.send(PostCheckoutActionsController.PostCheckoutAction.ShowAddPhone(message))
    }
}
