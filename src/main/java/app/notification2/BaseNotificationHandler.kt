package app.notification2

import app.camera3.AnalyticsTracker
import app.camera3.NotificationHelper
import app.di2.InjectingApplication
import app.booking.SharedHelpers
import analytics.AnalyticsProvider
import com.soldevex.jp.R

/**
 * Maintains reference to Context, notification manager, and analytics components shared by a family of handlers for fcm messages.
 *
 * @property context Application context for resources and intent creation
 * @property notificationManager Helper to manage different notification channels and display
 * @property analytics Firebase analytics tracker for usage metrics
 */
abstract class BaseNotificationHandler(
    val context: InjectingApplication,
    val notificationManager: NotificationHelper,
    val analytics: AnalyticsTracker
) : NotificationHandler {

    /**
     * Logs an analytics event for a notification of this type.
     */
    fun trackNotification() {
        val params = SharedHelpers.mapOfPair("notification", type.value)
        // String resource id of the event name
        val event = R.string.event_notification_received
        // Every handler logs this same event; the notification type in params is what tells them
        // apart.
        analytics.logTimedEvent(event, params, AnalyticsProvider.FIREBASE)
    }
}
