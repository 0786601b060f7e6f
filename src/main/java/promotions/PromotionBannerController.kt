package promotions

import app.requests.RequestHandler
import ui.host.NavigationHost

/**
 * The search screen's handler for the screens it opens from a banner under [requestCode] (10),
 * whose result comes back to the screen's onActivityResult like that of [PromotionDelegate].
 * No request of the search view model is addressed to it, so it consumes none.
 */
class PromotionBannerController(
    val navigator: NavigationHost,
    val requestCode: Int,
) : RequestHandler({ false })
