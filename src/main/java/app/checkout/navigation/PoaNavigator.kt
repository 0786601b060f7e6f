/*
 * Makes a request handler that routes POA checkout commands through PoaNavHandler.
 */
package app.checkout.navigation

import app.camera3.FeatureFlagSource
import app.launcher.DriveUpIntentFactory
import app.requests.RequestHandler
import driveup.checkout.DriveUpCheckoutNavigator
import ui.host.NavigationHost

/**
 * The constructor arguments pass straight to PoaNavHandler. featureFlagManager is also kept as a
 * property, and the handler is cast to the function type RequestHandler takes.
 */
class PoaNavigator(
    requestCode: Int,
    androidNavigator: NavigationHost,
    val featureFlagManager: FeatureFlagSource,
    checkoutNavigation: DriveUpCheckoutNavigator,
    onDemandNavigation: DriveUpIntentFactory,
) : RequestHandler(
    PoaNavHandler(
        requestCode = requestCode,
        androidNavigator = androidNavigator,
        featureFlagManager = featureFlagManager,
        checkoutNavigation = checkoutNavigation,
        onDemandNavigation = onDemandNavigation
    ) as (Any?) -> Any?
)
