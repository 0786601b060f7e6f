/*
 * Forwards each log line to Crashlytics as a log message and records any attached throwable as a
 * non-fatal exception.
 */
package advertising

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.AppLogger

class CrashlyticsLogTree : AppLogger.Tree() {

    override fun log(tag: String?, priority: Int, message: String, e: Throwable?) {
        // Adds a one-letter priority prefix: Log.WARN with tag "Net" gives "W/Net: msg", and a
        // null tag prints as "null". VERBOSE and unknown priorities become V.
        val logMessage = "${
            when (priority) {
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                Log.ERROR -> "E"
                Log.ASSERT -> "A"
                else -> "V"
            }
        }/${tag}: $message"
        FirebaseCrashlytics.getInstance().log(logMessage)
        e?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }

    }
}
