/*
 * Navigation request handler for the leave-review screen: it wraps the Android navigator, the
 * external launcher, the optional checkout launcher and the feature flags in an
 * ActionHandlerNavigationHost and hands that to RequestHandler.
 */
package app.feature.review

import androidx.activity.result.ActivityResultLauncher
import app.camera3.FeatureFlagSource
import app.camera3.NavigationLauncher
import app.requests.RequestHandler
import app.ui.common.ActionHandlerNavigationHost
import checkout.model2.CheckoutContractModel
import ui.host.NavigationHost

class LeaveReviewNavigator(
    androidNavigator: NavigationHost,
    externalNavigationManager: NavigationLauncher,
    launcher: ActivityResultLauncher<CheckoutContractModel>?,
    private val featureFlagManager: FeatureFlagSource
) : RequestHandler(ActionHandlerNavigationHost(androidNavigator, externalNavigationManager, launcher, featureFlagManager) as (Any?) -> Any?) {

}
