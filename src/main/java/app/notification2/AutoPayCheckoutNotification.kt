/*
 * Turns an auto-pay checkout push message into a high-priority notification that opens
 * HomeActivity. createContentIntent wraps the message's data in a RawNotificationPayload tagged
 * with this type, has homeNavigation turn it into extras, and adds the type under
 * extra_notify_type. showNotification builds the notification around that intent, logs the
 * analytics event through trackNotification and hands the notification to the helper.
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

/**
 * Notification handler for auto pay checkout events  in [NotificationType].
 *
 * Includes methods for intent creation and notification posting.
 *
 * @property context Application context for resource resolution and launching activities.
 * @property notificationManager Utility for managing Android notifications.
 * @property analytics Tracker for logging user and system events.
 * @property homeNavigation Used to configure navigation data for notification intents.
 */
class AutoPayCheckoutNotification(
    context: InjectingApplication,
    notificationManager: NotificationHelper,
    analytics: AnalyticsTracker,
    private val homeNavigation: NotificationLauncher,
) : BaseNotificationHandler(context, notificationManager, analytics) {

    override val type: NotificationType get() = NotificationType.AUTO_PAY_CHECKOUT

    override fun createContentIntent(rawFcmMessage: RawFcmMessage): PendingIntent? {
        // The current time in milliseconds cut to its low 32 bits, so it can be negative. Messages
        // posted in different milliseconds get different request codes, which keeps
        // FLAG_UPDATE_CURRENT from overwriting the extras of an earlier notification's pending
        // intent.
        val requestId = System.currentTimeMillis().toInt()
        return PendingIntent.getActivity(
            /* context = */
            context,
            /* requestCode = */
            requestId, /* intent = */
            Intent(context, HomeActivity::class.java).putExtras(
                homeNavigation.buildExtras(
                    RawNotificationPayload(
                        type = NotificationType.AUTO_PAY_CHECKOUT.value,
                        data = rawFcmMessage.data,
                    )
                ).toBundle()
            )
                .putExtra("extra_notify_type", NotificationType.AUTO_PAY_CHECKOUT.value),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun showNotification(rawFcmMessage: RawFcmMessage) {
        // Nothing is built or posted when no content intent comes back.
        createContentIntent(rawFcmMessage)?.let {
            val builder = Builder(context, "jp_general_channel_v1")
            builder.applyDefaultStyle(context)
            val title = rawFcmMessage.title
            builder.setContentTitle(title)
            val message = rawFcmMessage.message
            builder.setContentText(message)
            builder.setContentIntent(it)
            // Of the two auto-pay handlers, only this one sets high priority; the started handler
            // keeps the default.
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            builder.setDefaults(NotificationCompat.DEFAULT_ALL)
            builder.setTicker(title)
            // Big text shows the whole message when expanded, while the collapsed content text may
            // be cut to one line.
            val style = BigTextStyle()
            style.bigText(message)
            builder.setStyle(style)
            builder.setAutoCancel(true)
            val notification: Notification = builder.build()
            // The analytics event is logged before posting, with this handler's type value as its
            // parameter.
            trackNotification()
            notificationManager.showNotification(9, notification)
        }
    }
}
