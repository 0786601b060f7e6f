/*
 * Invoking this object asks the controller to continue its pre-checkout checks, and it takes no
 * arguments.
 */
package app.checkout4

import com.soldevex.feature.checkout.data.manager.PreCheckoutController

class PreCheckoutAction(
    private val controller: PreCheckoutController,
) {
    suspend operator fun invoke() {
        controller.continuePreCheckoutChecks()
    }
}
