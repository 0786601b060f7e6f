/*
 * Turns a charging push into a notification whose tap opens the EV booking screen at its charging
 * destination. It follows the same flow as the booking reminder. createContentIntent decodes the
 * data and builds the tap action, and showNotification decodes it again for the text. A null from
 * either step ends the call without posting or tracking anything.
 */
package app.notification2

import android.app.PendingIntent
import app.camera3.AnalyticsTracker
import app.camera3.applyDefaultStyle
import app.camera3.NotificationHelper
import app.di2.InjectingApplication
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import push.PushBookingMessage
import kotlinx.serialization.json.Json
import android.app.Notification
import com.soldevex.jp.R

class ChargingScreenNotification(
    context: InjectingApplication,
    private val json: Json,
    notificationManager: NotificationHelper,
    analytics: AnalyticsTracker,
) : BaseNotificationHandler(context, notificationManager, analytics), NotificationHandler {

    override fun showNotification(rawFcmMessage: RawFcmMessage) {
        val intent = createContentIntent(rawFcmMessage)
        val pushNotification = runCatching {
            rawFcmMessage.data?.let {
                json.decodeFromString(PushBookingMessage.serializer(), it)
            }
        }.getOrNull()?.notification
        // Getting past this check needs both a decodable payload and its notification part.
        // Otherwise no analytics event is sent either.
        if (intent == null || pushNotification == null) {
            return
        }
        // On Android 8 and later, the notification only appears if a channel with this id has
        // already been registered.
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
        // Id 11 keeps one charging notification at a time, so another push replaces it.
        notificationManager.showNotification(11, notification)
    }

    override fun createContentIntent(rawFcmMessage: RawFcmMessage): PendingIntent? {
        val pushNotification = runCatching {
            rawFcmMessage.data?.let {
                json.decodeFromString(PushBookingMessage.serializer(), it)
            }
        }.getOrNull() ?: return null
        if (pushNotification.notification == null) return null

        val intent = EvBookingDetailActivity.createIntent(
            context,
            bookingId = pushNotification.bookingId,
            startDestination = R.id.navigation_ev_charging,
        )
        intent.putExtra("extra_notify_type", NotificationType.CHARGING_SCREEN.value)
        // Request code 0 plus FLAG_UPDATE_CURRENT updates the extras of an existing equal
        // PendingIntent, so the latest booking id wins for this screen.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override val type: NotificationType
        get() = NotificationType.CHARGING_SCREEN

}
