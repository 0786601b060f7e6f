package app.messaging.events

import android.content.Intent
import app.requests.Request
import ui.host.NavigationHost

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
