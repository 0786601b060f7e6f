package booking

import app.messaging.events.EventTracker
import app.requests.RequestHandler
import ui.host.NavigationHost

/** The booking screens' navigation handlers. */
object BookingNavigator {

    /** Carries out the navigation requests (push, shell, close) on [host]; other requests are ignored. */
    class NavigatorAction(host: NavigationHost) : RequestHandler(EventTracker.NavigatorAction(host).handler)
}
