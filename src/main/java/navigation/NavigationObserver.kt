package navigation

import app.requests.Request
import app.requests.RequestHandler

/**
 * A screen's request handler that sees every navigation request its view model sends and acts on
 * the ones it knows; it never consumes a request, so the screen's other handlers still see it.
 */
class NavigationObserver(observer: (Request) -> Unit) : RequestHandler({ request ->
    if (request is Request) observer(request)
    false
})
