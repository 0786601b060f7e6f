/*
 * Turns a new-message push into a grouped notification that opens the messaging dashboard in a web
 * view. showNotification drops messages that have no title or body, builds the tapped intent
 * through createContentIntent, and posts each message under an id taken from the current time. It
 * then posts a group summary under the fixed id 0, so every new message replaces the same summary.
 */
package app.notification2

import android.app.Notification
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import app.camera3.AnalyticsTracker
import app.camera3.NotificationHelper
import app.camera3.applyDefaultStyle
import app.di2.InjectingApplication
import app.ui7.WebViewState
import com.soldevex.common.ui.activity.WebViewActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.soldevex.jp.R

class NewMessageNotification(
    context: InjectingApplication,
    notificationManager: NotificationHelper,
    analytics: AnalyticsTracker
) : BaseNotificationHandler(context, notificationManager, analytics) {

    override val type: NotificationType
        get() = NotificationType.NEW_MESSAGE

    override fun createContentIntent(rawFcmMessage: RawFcmMessage): PendingIntent? {
        val webViewState = WebViewState()
        webViewState.title = context.getString(R.string.messaging_title)
        webViewState.subtitle = "/dashboard/messaging/"
        webViewState.enabled = true
        webViewState.visible = true

        // The notify type is added as an extra so the opened activity can tell which kind of
        // notification launched it.
        val intent = WebViewActivity.WebViewIntents.buildIntent(context, webViewState)
            .putExtra("extra_notify_type", NotificationType.NEW_MESSAGE.value)

        // With request code 0 and FLAG_UPDATE_CURRENT, every call reuses one PendingIntent and
        // overwrites its extras, and FLAG_IMMUTABLE stops receivers from changing it.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun showNotification(message: RawFcmMessage) {
        // A message missing either its title or its body is dropped without being shown or
        // tracked.
        val title = message.title ?: return
        val body = message.message ?: return
        val pendingIntent = createContentIntent(message)

        val builder = NotificationCompat.Builder(context, "jp_general_channel_v1")
            .apply { applyDefaultStyle(context) }
            .setContentTitle(title)
            .setContentText(body)
            .setTicker(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(pendingIntent)
            .setGroup("com.soldevex.jp.USER_MESSAGES")

        val singleNotification = builder.build()

        // The summary shares the single notification's group key and is marked as the summary, so
        // the system can bundle the messages under it.
        val summaryNotification = NotificationCompat.Builder(context, "jp_general_channel_v1")
            .apply { applyDefaultStyle(context) }
            .setContentTitle(context.getString(R.string.new_messages_summary_title))
            .setGroup("com.soldevex.jp.USER_MESSAGES")
            .setGroupSummary(true)
            .build()

        trackNotification()
        // The id packs day, hour, minute and second. For example, the 15th at 09:30:45 gives
        // "15093045", which parses to 15093045, and the largest value, 31235959, still fits in an
        // Int. Two messages in the same second share an id, so the later one replaces the earlier.
        val time = SimpleDateFormat("ddHHmmss", Locale.UK).format(Date())
        val id = Integer.parseInt(time)

        val notifications: Map<Int, Notification> = mapOf<Int, Notification>(id to singleNotification)

        // The map holds one entry, so the loop posts only the current message through the helper.
        for (entry: Map.Entry<Int, Notification> in notifications.entries) {
            notificationManager.showNotification(entry.key, entry.value)
        }

        // The summary bypasses the helper and goes straight to the underlying manager.
        notificationManager.notificationManager.notify(0, summaryNotification)
    }
}
