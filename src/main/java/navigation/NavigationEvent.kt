package navigation

import android.content.Intent
import app.requests.Request

/**
 * A navigation effect a view model sends once on its request stream for the screen to carry out;
 * EventTracker.NavigatorAction carries out the three below on the screen's NavigationHost.
 */
open class NavigationEvent : Request() {

    /** Opens navTarget; with clearHistory the screens below it are dropped. */
    data class Push(val navTarget: Intent, val clearHistory: Boolean = false) : NavigationEvent()

    /** Opens navTarget in place of the current screen. */
    data class Shell(val navTarget: Intent) : NavigationEvent()

    /** Close the screen. */
    object Close : NavigationEvent()
}
