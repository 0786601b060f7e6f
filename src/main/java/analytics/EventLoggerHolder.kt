package analytics

import android.content.Context
import com.facebook.appevents.AppEventsLogger

/**
 * The app-events logger of the social network's SDK, and the SDK's user identity for those events.
 */
class EventLoggerHolder(context: Context) {
    /** Null when the SDK cannot create a logger (for example before it is initialised). */
    val eventLogger: AppEventsLogger? = runCatching { AppEventsLogger.newLogger(context) }.getOrNull()

    val loggerWrapper = LoggerWrapper()

    inner class LoggerWrapper {
        fun setUserId(id: String?) = AppEventsLogger.setUserID(id)

        fun clearUserId() = AppEventsLogger.clearUserID()

        /** Date of birth and gender are not known to the app and go as null. */
        fun setUserData(
            email: String?, firstName: String?, lastName: String?, phone: String?,
            city: String?, state: String?, zip: String?, country: String?
        ) = AppEventsLogger.setUserData(email, firstName, lastName, phone, null, null, city, state, zip, country)

        fun flush() {
            eventLogger?.flush()
        }
    }
}
