/*
 * Invoking this object asks the controller to continue its pre-checkout checks, suspending until
 * that call returns.
 */
package app.checkout4

import kotlinx.coroutines.CoroutineScope
import com.soldevex.feature.checkout.data.manager.PreCheckoutController

class HandleGooglePayResultAction(
    private val controller: PreCheckoutController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        controller.continuePreCheckoutChecks()
    }
}
