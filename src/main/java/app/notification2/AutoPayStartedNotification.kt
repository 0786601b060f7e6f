/*
 * Handles auto-pay started push messages the same way as the checkout handler: a notification that
 * opens HomeActivity, carrying navigation extras built from the message data. It differs in using
 * the AUTO_PAY_STARTED type in the payload and the extra, in leaving priority at its default, and
 * in passing the fixed value 10 to the notification helper.
 */
package app.notification2

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder
import advertising.toBundle
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import app.camera3.AnalyticsTracker
import app.camera3.applyDefaultStyle
import app.camera3.NotificationHelper
import app.di2.InjectingApplication
import app.notification.NotificationLauncher
import checkout.model.RawNotificationPayload
import com.soldevex.home.ui.view.HomeActivity

class AutoPayStartedNotification(
    context: InjectingApplication,
    notificationManager: NotificationHelper,
    analytics: AnalyticsTracker,
    private val homeNavigation: NotificationLauncher,
) : BaseNotificationHandler(context, notificationManager, analytics) {

    override val type: NotificationType get() = NotificationType.AUTO_PAY_STARTED

    override fun createContentIntent(rawFcmMessage: RawFcmMessage): PendingIntent? {
        // Millisecond time truncated to Int. Distinct codes per millisecond keep each
        // notification's pending intent and extras separate under FLAG_UPDATE_CURRENT.
        val id = System.currentTimeMillis().toInt()
        return PendingIntent.getActivity(
            /* context = */context,
            /* requestCode = */id,
            /* intent = */
            Intent(context, HomeActivity::class.java).putExtras(
                homeNavigation.buildExtras(
                    RawNotificationPayload(
                        type = NotificationType.AUTO_PAY_STARTED.value,
                        data = rawFcmMessage.data,
                    )
                ).toBundle()
            )
                .putExtra("extra_notify_type", NotificationType.AUTO_PAY_STARTED.value),
            /* flags = */PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun showNotification(rawFcmMessage: RawFcmMessage) {
        createContentIntent(rawFcmMessage)?.let {
            val builder = Builder(context, "jp_general_channel_v1")
            builder.applyDefaultStyle(context)
            val title = rawFcmMessage.title
            builder.setContentTitle(title)
            val message = rawFcmMessage.message
            builder.setContentText(message)
            builder.setContentIntent(it)
            builder.setDefaults(NotificationCompat.DEFAULT_ALL)
            builder.setTicker(title)
            val style = BigTextStyle()
            style.bigText(message)
            builder.setStyle(style)
            // Auto cancel removes the notification once the user taps it.
            builder.setAutoCancel(true)
            val notification: Notification = builder.build()
            // Logged before posting, with this handler's type as the notification parameter.
            trackNotification()
            notificationManager.showNotification(10, notification)
        }
    }
}
