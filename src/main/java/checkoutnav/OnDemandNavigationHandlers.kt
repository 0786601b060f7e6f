package checkoutnav

import app.requests.RequestHandler
import checkout.StartStopNavHandler
import ui.host.NavigationHost

object OnDemandNavigationHandlers {
    /** Opens the start/stop (on-demand) checkout requests with the given request code. */
    class StartHandler(androidNavigator: NavigationHost, requestCode: Int) : RequestHandler(
        StartStopNavHandler(androidNavigator, requestCode) as (Any?) -> Any?
    )
}
