package promotions

import app.camera3.FeatureFlagSource
import app.launcher.DriveUpIntentFactory
import app.requests.RequestHandler
import driveup.checkout.DriveUpCheckoutNavigator
import ui.host.NavigationHost

/**
 * The search screen's handler for the screens it opens under [requestCode] (9): their result comes
 * back to the screen's onActivityResult with the id of the booking made. It holds what those
 * screens are started with (the navigator, the flags, the checkout and on-demand navigation).
 * No request of the search view model is addressed to it, so it consumes none and lets the next
 * handler try.
 */
class PromotionDelegate(
    val requestCode: Int,
    val navigator: NavigationHost,
    val featureFlagManager: FeatureFlagSource,
    val checkoutNavigation: DriveUpCheckoutNavigator,
    val onDemandNavigation: DriveUpIntentFactory,
) : RequestHandler({ false })
