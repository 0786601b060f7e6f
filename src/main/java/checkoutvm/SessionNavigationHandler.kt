package checkoutvm

import app.callbacks.UiCallbackDispatcher
import app.requests.RequestHandler
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import ui.host.NavigationHost

/**
 * Carries out the start/stop screen's session requests (registration, the finished-session
 * confirmation, reminder times, fees, closing) through [UiCallbackDispatcher] kind 4, which acts
 * on the [activity].
 */
class SessionNavigationHandler(androidNavigator: NavigationHost, activity: StartStopCheckoutActivity) :
    RequestHandler(UiCallbackDispatcher(4, activity) as (Any?) -> Any?)
