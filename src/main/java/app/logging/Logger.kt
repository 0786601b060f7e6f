package app.logging

import android.util.Log

/**
 * Debug log lines, under a tag (the app's own when none is given).
 */
object Logger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun log(message: String) {
        Log.d("App", message)
    }
}
