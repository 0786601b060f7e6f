/*
 * Posts a notification about the driver's active start-stop booking when this work runs, and does
 * nothing if there is no active booking. Tapping the notification opens that booking's details
 * through a fresh-intent factory, and the notification dismisses itself on tap.
 */
package com.soldevex.data.manager.receivers

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.jp.R
import javax.inject.Inject
import app.camera3.NotificationHelper
import app.camera3.applyDefaultStyle
import app.booking.flow.StartStopSessionRepository
import work.BaseWorkService

class LowBatteryService : BaseWorkService() {

    @Inject lateinit var startStopSessionRepository: StartStopSessionRepository
    @Inject lateinit var jpNotificationManager: NotificationHelper

    override fun onHandleWork(intent: Intent) {
        // With no active start-stop booking there is nothing to link to, so no notification is
        // built.
        val booking = startStopSessionRepository.getActiveStartStopBooking() ?: return
        val ssTitle = getString(R.string.start_stop_low_phone_notification_title)
        val text = getString(R.string.start_stop_low_phone_notification_content)
        // Request code 0 with FLAG_UPDATE_CURRENT makes a matching PendingIntent that already
        // exists take this intent's extras, so the tap opens the current booking id.
        // FLAG_IMMUTABLE stops other apps from changing the intent.
        val ssIntent = PendingIntent.getActivity(applicationContext, 0, DriverBookingDetailsActivity.IntentFactory.createForceFreshIntent(booking.id, applicationContext), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            "jp_general_channel_v1"
        )
            .apply { applyDefaultStyle(applicationContext) }
            .setContentTitle(ssTitle)
            .setContentText(text)
            .setContentIntent(ssIntent)
            .setDefaults(Notification.DEFAULT_ALL)
            .setTicker(ssTitle)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)

        // NearingMaxStayService passes the same id 8, so the two notifications share one id.
        jpNotificationManager.showNotification(8, notificationBuilder.build())
    }
}
