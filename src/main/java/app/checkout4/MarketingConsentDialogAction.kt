/*
 * When the dialog callback fires, this sets the controller state and saves the held consent
 * choices through the controller's consent repository.
 */
package app.checkout4

import android.content.DialogInterface
import app.booking3.ConsentInfo
import app.checkout4.PostCheckoutActionsController

class MarketingConsentDialogAction(
    private val controller: PostCheckoutActionsController,
    private val consents: HashMap<ConsentInfo, Boolean>,
) {
    suspend operator fun invoke(dialog: DialogInterface) {
        controller.setState(7)
        controller.consentRepository.updateConsents(consents)
        // This runs only after updateConsents has returned, because the calls are sequential
        // suspend calls.
        controller.runNextAction()
    }
}
