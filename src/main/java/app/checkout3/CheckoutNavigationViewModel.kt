package app.checkout3

import app.callbacks.UiCallbackDispatcher
import app.requests.Request
import app.requests.RequestHandler
import ui.host.NavigationHost

/**
 * Requests are dispatched through a UiCallbackDispatcher wrapping the navigation host.
 */
class CheckoutNavigationViewModel(androidNavigator: NavigationHost) :
    RequestHandler(UiCallbackDispatcher(11, androidNavigator) as (Any?) -> Any?)
