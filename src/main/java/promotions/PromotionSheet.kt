package promotions

import app.requests.RequestHandler
import ui.host.NavigationHost

/** The search screen's promotion sheet. */
object PromotionSheet {
    /**
     * Handler for the sheet's screens, opened under [requestCode] (12); the search screen acts on
     * no result of that code. No request of the search view model is addressed to it, so it
     * consumes none.
     */
    class Controller(
        val navigator: NavigationHost,
        val requestCode: Int,
    ) : RequestHandler({ false })
}
