/*
 * Handles review-listing pushes by decoding the message's data JSON into a PushBookingMessage and
 * posting a notification that opens LeaveReviewActivity for that booking. The data is decoded
 * separately in createContentIntent and in showNotification. Nothing is shown or tracked unless
 * decoding succeeds and yields a notification part. Each notification is posted under the fixed id
 * 4, so a newer review prompt replaces the previous one.
 */
package app.notification2

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.camera3.AnalyticsTracker
import app.camera3.NotificationHelper
import app.camera3.applyDefaultStyle
import app.di2.InjectingApplication
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import push.PushBookingMessage
import kotlinx.serialization.json.Json

class ReviewListingNotification(
    context: InjectingApplication,
    val json: Json,
    notificationManager: NotificationHelper,
    analytics: AnalyticsTracker
) : BaseNotificationHandler(context, notificationManager, analytics) {

    override val type: NotificationType
        get() = NotificationType.REVIEW_LISTING

    override fun createContentIntent(rawFcmMessage: RawFcmMessage): PendingIntent? {
        // Null data and malformed JSON both end as null here, because runCatching turns a decoding
        // exception into a null result.
        val pushBooking = runCatching {
            rawFcmMessage.data?.let {
                json.decodeFromString(PushBookingMessage.serializer(), it)
            }
        }.getOrNull()
        // Without a notification part there is no intent, and showNotification then skips the
        // message.
        val notification = pushBooking?.notification ?: return null

        // The factory's intent is copied into a new Intent before the notify type extra is added.
        val intent = Intent(LeaveReviewActivity.IntentFactory.createIntent(context, pushBooking.bookingId, -1.0f))
            .putExtra("extra_notify_type", type.value)
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun showNotification(rawFcmMessage: RawFcmMessage) {
        val pendingIntent = createContentIntent(rawFcmMessage)
        val pushBooking = runCatching {
            rawFcmMessage.data?.let {
                json.decodeFromString(PushBookingMessage.serializer(), it)
            }
        }.getOrNull()
        val notification = pushBooking?.notification

        // Both values must be present, so a message that fails to decode is silently ignored.
        if (pendingIntent == null || notification == null) return

        val notificationBuilder = NotificationCompat.Builder(context, "jp_general_channel_v1")
            .apply { applyDefaultStyle(context) }
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setContentIntent(pendingIntent)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setTicker(notification.title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))
            .setAutoCancel(true)
        val builtNotification = notificationBuilder.build()
        // Tracking happens only after the notification is built, so skipped messages are never
        // counted.
        trackNotification()
        notificationManager.showNotification(4, builtNotification)
    }
}
