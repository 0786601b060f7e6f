/*
 * Posts a generic text notification whose tap opens HomeActivity. Unlike the booking handlers, it
 * decodes the data as PushNotification and reads title and message from the top level. Its
 * createContentIntent only needs the decoding to succeed, not a nested notification part. Each
 * post gets a time-based id, so these notifications stack instead of replacing each other.
 */
package app.notification2

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import app.camera3.AnalyticsTracker
import app.camera3.applyDefaultStyle
import app.camera3.NotificationHelper
import app.di2.InjectingApplication
import app.notification.NotificationLauncher
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder
import com.soldevex.home.ui.view.HomeActivity
import push.PushNotification
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GeneralNotification(
    context: InjectingApplication,
    private val json: Json,
    notificationManager: NotificationHelper,
    analytics: AnalyticsTracker,
    private val homeNavigation: NotificationLauncher,
) : BaseNotificationHandler(context, notificationManager, analytics), NotificationHandler {

    override val type: NotificationType
        get() = NotificationType.GENERAL_NOTIFICATION

    override fun showNotification(rawFcmMessage: RawFcmMessage) {
        val intent = createContentIntent(rawFcmMessage)
        val pushNotification = runCatching {
            rawFcmMessage.data?.let {
                json.decodeFromString(PushNotification.serializer(), it)
            }
        }.getOrNull()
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
        // The id is the day of month, hour, minute and second written as digits. For example, the
        // 31st at 23:59:59 gives "31235959", which parses to 31235959 and fits in an Int.
        // Locale.UK keeps the digits ASCII so toInt can parse them. Two posts in the same second
        // reuse the id, and the later one replaces the earlier.
        notificationManager.showNotification(SimpleDateFormat("ddHHmmss", Locale.UK).format(Date()).toInt(), notification)
    }

    override fun createContentIntent(rawFcmMessage: RawFcmMessage): PendingIntent? {
        val pushNotification = runCatching {
            rawFcmMessage.data?.let {
                json.decodeFromString(PushNotification.serializer(), it)
            }
        }.getOrNull() ?: return null

        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra("extra_notify_type", NotificationType.GENERAL_NOTIFICATION.value)
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from the application context, which is
        // not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

}
