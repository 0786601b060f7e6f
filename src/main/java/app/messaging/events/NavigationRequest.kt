package app.messaging.events

import android.content.Intent
import app.requests.Request
import ui.host.NavigationHost

/**
 * Navigation asked for by a view model and carried out by EventTracker.NavigatorAction on the
 * screen's NavigationHost.
 */
sealed class NavigationRequest : Request() {

    /** Opens navTarget; with clearHistory the screens below it are dropped. */
    data class Push(val navTarget: Intent, val clearHistory: Boolean = false) : NavigationRequest()

    /** Opens navTarget in place of the current screen. */
    data class Shell(val navTarget: Intent) : NavigationRequest()

    /** Closes the current screen. */
    object Close : NavigationRequest()
}

/** A dialog asked for by a view model; NavigatorAction leaves it to the screen. */
open class DialogRequest : Request()

fun NavigationHost.push(navTarget: Intent, clearHistory: Boolean) {
    if (clearHistory) {
        navTarget.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
    startActivity(navTarget)
}

fun NavigationHost.shell(navTarget: Intent) {
    startActivity(navTarget)
    hostActivity.finish()
}

fun NavigationHost.close() {
    hostActivity.finish()
}
