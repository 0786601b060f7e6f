/*
 * Turns a booking-reminder push into a system notification that opens the booking's details
 * screen. showNotification first asks createContentIntent for the tap action, then decodes the
 * same JSON data again to get the title and message. If either step yields null, nothing is posted
 * or tracked. Both decodings swallow parse errors through runCatching, so a malformed payload is
 * dropped silently instead of throwing.
 */
package app.notification2

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import app.camera3.AnalyticsTracker
import app.camera3.applyDefaultStyle
import app.camera3.NotificationHelper
import app.di2.InjectingApplication
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder
import com.exponea.sdk.util.Logger
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import push.PushBookingMessage
import kotlinx.serialization.json.Json

class BookingReminderNotification(
    context: InjectingApplication,
    private val json: Json,
    notificationManager: NotificationHelper,
    analytics: AnalyticsTracker,
) : BaseNotificationHandler(context, notificationManager, analytics), NotificationHandler {

    override val type: NotificationType
        get() = NotificationType.BOOKING_REMINDER

    override fun createContentIntent(rawFcmMessage: RawFcmMessage): PendingIntent? {
        val pushNotification = runCatching {
            rawFcmMessage.data?.let {
                json.decodeFromString(PushBookingMessage.serializer(), it)
            }
        }.getOrNull() ?: return null

        // A payload that decodes but has no notification part gets no intent, and that null in
        // turn stops showNotification.
        if (pushNotification.notification == null) return null

        val intent = DriverBookingDetailsActivity.IntentFactory.createForceFreshIntent(pushNotification.bookingId, context)
        // The factory's intent is copied before the extra is added. The extra holds the enum
        // constant itself, not its string value.
        val jpBookingDetailsIntent = Intent(intent)
        jpBookingDetailsIntent.putExtra("extra_notify_type", NotificationType.BOOKING_REMINDER)
        // TaskStackBuilder launches the first intent as the root of a fresh task. Request code 0
        // with FLAG_UPDATE_CURRENT makes a later reminder rewrite the extras of the existing
        // PendingIntent for an equal intent, rather than create another. FLAG_IMMUTABLE gives the
        // explicit mutability that Android 12 and later require.
        return TaskStackBuilder.create(context)
            .addNextIntent(jpBookingDetailsIntent)
            .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun showNotification(rawFcmMessage: RawFcmMessage) {
        val intent = createContentIntent(rawFcmMessage)
        val pushMessage = runCatching {
            rawFcmMessage.data?.let {
                json.decodeFromString(PushBookingMessage.serializer(), it)
            }
        }.getOrNull()
        val pushNotification = pushMessage?.notification
        if (intent == null || pushNotification == null) return

        Logger.d("JpNotificationManager", pushMessage.toString())
        val builder = Builder(context, "jp_general_channel_v1")
        builder.applyDefaultStyle(context)
        builder.setContentTitle(pushNotification.title)
        builder.setContentText(pushNotification.message)
        builder.setContentIntent(intent)
        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
        builder.setTicker(pushNotification.title)

        val bigTextStyle = BigTextStyle()
        bigTextStyle.bigText(pushNotification.message)
        builder.setStyle(bigTextStyle)
        builder.setAutoCancel(true)

        val notification = builder.build()
        trackNotification()
        // Fixed id 3 makes each new reminder replace the previous one in the shade instead of
        // stacking.
        notificationManager.showNotification(3, notification)
    }


}
