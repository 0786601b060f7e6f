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
{
    /**
     * The pay-on-exit screen registers its navigation handler with itself as second argument; its
     * host already wraps the screen, so the requests go through the same dispatcher.
     */
    constructor(
        androidNavigator: NavigationHost,
        @Suppress("UNUSED_PARAMETER") screen: androidx.fragment.app.Fragment
    ) : this(androidNavigator)
}
