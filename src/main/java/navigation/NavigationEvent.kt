package navigation

import app.requests.Request

/** A navigation effect a view model sends once on its request stream for the screen to carry out. */
open class NavigationEvent : Request() {
    /** Close the screen. */
    object Close : NavigationEvent()
}
