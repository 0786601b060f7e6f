package viewmodel

import app.activityresult.BaseCheckoutActivity2
import ui.host.NavigationHost

/** The pre-book checkout's payment-field navigation, over the screen's own sign-in navigation. */
class PreBookCheckoutNavigationRouter(
    navigator: NavigationHost,
    activity: BaseCheckoutActivity2<*, *>,
) : PaymentFieldNavigationRouter(navigator, activity, activity.authNavigation)
