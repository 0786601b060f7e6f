package navigator

import app.requests.RequestHandler
import homenav.HomeNavigationEvent

/**
 * Takes the home screen's sheet-state requests and hands the requested state to [onSheetState];
 * other requests are left to the next handler.
 */
class NavigationHandler(onSheetState: (Int) -> Unit) : RequestHandler({ request ->
    if (request is HomeNavigationEvent.SheetState) {
        onSheetState(request.state)
        true
    } else {
        false
    }
})
