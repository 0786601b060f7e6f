/*
 * Posts a booking-extension notification that opens the driver booking details with the Extend
 * action, and schedules a delayed task after each post. The delay uses one main-thread Handler
 * shared by every instance, while each instance owns its own clearRunnable. showNotification first
 * withdraws any pending run of that runnable, so only the newest post's timer stays live. Payload
 * decoding and the null checks match the booking reminder.
 */
package app.notification2

import android.app.PendingIntent
import android.app.Notification
import android.os.Handler
import android.os.Looper
import app.camera.TaskRunnable
import app.camera3.AnalyticsTracker
import app.camera3.applyDefaultStyle
import app.camera3.NotificationHelper
import app.di2.InjectingApplication
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder
import app.booking.ui.BookingAction
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import push.PushBookingMessage
import kotlinx.serialization.json.Json

class ExtendBookingNotification(
    context: InjectingApplication,
    private val json: Json,
    notificationManager: NotificationHelper,
    analytics: AnalyticsTracker,
) : BaseNotificationHandler(context, notificationManager, analytics), NotificationHandler {

    /**
     * Built once per handler, so removeCallbacks below can match and remove the exact object
     * posted earlier.
     */
    private val clearRunnable = TaskRunnable(1, notificationManager)

    override fun showNotification(rawFcmMessage: RawFcmMessage) {
        // This runs before the null checks, so even a message that gets dropped still cancels the
        // pending run left by an earlier one.
        handler.removeCallbacks(clearRunnable)
        val intent = createContentIntent(rawFcmMessage)
        val pushNotification = runCatching {
            rawFcmMessage.data?.let {
                json.decodeFromString(PushBookingMessage.serializer(), it)
            }
        }.getOrNull()?.notification
        if (intent == null || pushNotification == null) {
            return
        }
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
        // Id 2 makes a new extension notification replace an earlier one.
        notificationManager.showNotification(2, notification)
        // Schedule clearRunnable to run ten minutes from now
        handler.postDelayed(clearRunnable, 600_000L)
    }

    override fun createContentIntent(rawFcmMessage: RawFcmMessage): PendingIntent? {
        val pushNotification = runCatching {
            rawFcmMessage.data?.let {
                json.decodeFromString(PushBookingMessage.serializer(), it)
            }
        }.getOrNull() ?: return null
        if (pushNotification.notification == null) return null

        val intent = DriverBookingDetailsActivity.IntentFactory.createForceFreshIntent(pushNotification.bookingId, context)
        // Unlike the booking reminder, this intent carries BookingAction.Extend and uses the
        // string value of the type.
        intent.putExtra("extra_booking_action", BookingAction.Extend)
        intent.putExtra("extra_notify_type", NotificationType.EXTEND_BOOKING.value)
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override val type: NotificationType
        get() = NotificationType.EXTEND_BOOKING

    companion object {
        /**
         * Bound to the main looper, so clearRunnable runs on the main thread. Because it lives in
         * the companion, one queue serves every instance.
         */
        private val handler = Handler(Looper.getMainLooper())
    }

}
