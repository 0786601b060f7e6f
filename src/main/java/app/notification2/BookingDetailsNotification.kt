/*
 * Shows a booking update from a push message whose data field holds JSON for a PushBookingMessage.
 * createContentIntent decodes that JSON and, only when it carries a notification part, builds a
 * pending intent for DriverBookingDetailsActivity with the booking id and the type extra.
 * showNotification decodes the same data again to take the title and message from that part. It
 * posts only when both the part and the intent exist.
 */
package app.notification2

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder
import android.app.Notification
import android.app.PendingIntent
import app.camera3.AnalyticsTracker
import app.camera3.applyDefaultStyle
import app.camera3.NotificationHelper
import app.di2.InjectingApplication
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import push.PushBookingMessage
import kotlinx.serialization.json.Json

/**
 * Notification handler for booking details  in [NotificationType].
 *
 * Parses booking updates and shows booking notifications.
 *
 * @property context Application context.
 * @property json Serializer for parsing push content.
 * @property notificationManager Notification posting utility.
 * @property analytics Analytics service for tracking sent notifications.
 */
class BookingDetailsNotification(
    context: InjectingApplication,
    private val json: Json,
    notificationManager: NotificationHelper,
    analytics: AnalyticsTracker,
) : BaseNotificationHandler(context, notificationManager, analytics) {

    override val type: NotificationType get() = NotificationType.BOOKING_DETAILS

    override fun createContentIntent(rawFcmMessage: RawFcmMessage): PendingIntent? {
        // Missing data, malformed JSON or a decoding error all give null instead of an exception.
        val pushBookingMessage = runCatching {
            rawFcmMessage.data?.let {
                json.decodeFromString(PushBookingMessage.serializer(), it)
            }
        }.getOrNull()

        // Example: JSON that decodes fine but has no notification object still returns null here,
        // so nothing is shown.
        return if (pushBookingMessage?.notification != null) {
            // With a fixed request code of 0 and FLAG_UPDATE_CURRENT, a later intent that Android
            // treats as equal reuses the earlier pending intent and replaces its extras, unlike
            // the auto-pay handlers' time-based codes.
            PendingIntent.getActivity(
                context,
                /* requestCode = */
                0,
                /* intent = */
                DriverBookingDetailsActivity.createForceFreshIntent(pushBookingMessage.bookingId, context).putExtra(
                    "extra_notify_type", NotificationType.BOOKING_DETAILS.value
                ),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else null
    }

    override fun showNotification(rawFcmMessage: RawFcmMessage) {
        val contentIntent = createContentIntent(rawFcmMessage)
        // This decode reads the same input as the one in createContentIntent, so both succeed or
        // fail together.
        val pushBookingMessage = runCatching {
            rawFcmMessage.data?.let {
                json.decodeFromString(PushBookingMessage.serializer(), it)
            }
        }.getOrNull()
        pushBookingMessage?.notification?.let { pushNotification ->
            contentIntent?.let { intent ->
                val builder = Builder(context, "jp_general_channel_v1")
                builder.applyDefaultStyle(context)
                // Title and message come from the nested notification, not from rawFcmMessage's
                // own title and message fields.
                builder.setContentTitle(pushNotification.title)
                builder.setContentText(pushNotification.message)
                builder.setContentIntent(intent)
                builder.setDefaults(NotificationCompat.DEFAULT_ALL)
                builder.setTicker(pushNotification.title)
                val style = BigTextStyle()
                style.bigText(pushNotification.message)
                builder.setStyle(style)
                builder.setAutoCancel(true)
                val notification: Notification = builder.build()
                trackNotification()
                notificationManager.showNotification(5, notification)
            }
        }
    }
}
