/*
 * Once NearingMaxStayReceiver has queued this work, it posts a notification about the active
 * start-stop booking. The repository supplies the booking, and the listing's formatted maximum
 * booking length is written into the message. Tapping the notification opens the checkout screen,
 * which gets a checkout model for that booking.
 */
package com.soldevex.data.manager.receivers

import advertising.logInfo
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.checkout5.StartStopCheckoutFormModel
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.jp.R
import javax.inject.Inject
import app.listing.data.maxBookingLengthFormatted
import app.camera3.NotificationHelper
import app.camera3.applyDefaultStyle
import app.booking.flow.StartStopSessionRepository
import work.WorkService

class NearingMaxStayService : WorkService() {

    @Inject lateinit var startStopSessionRepository: StartStopSessionRepository
    @Inject lateinit var jpNotificationManager: NotificationHelper

    override fun onHandleWork(intent: Intent) {
        // Without an active booking, the method returns before anything is posted or logged.
        val booking = startStopSessionRepository.getActiveStartStopBooking() ?: return
        val maxStayFormatted = booking.listing.maxBookingLengthFormatted(this)
        val title = getString(R.string.start_stop_zone_ending_notification_title)
        // The formatted length fills the format argument of the content string.
        val text = getString(R.string.start_stop_zone_ending_notification_content, maxStayFormatted)
        // The model carries the booking id and the listing's display id to checkout.
        val checkoutModel = StartStopCheckoutFormModel(
            booking.id,
            listingDisplayId = booking.listing.displayIdSafe
        )
        // The model travels under the extra key extra_checkout_model.
        val checkoutIntent = Intent(applicationContext, StartStopCheckoutActivity::class.java).apply {
            putExtra("extra_checkout_model", checkoutModel)
        }
        // This uses the same request code 0 as LowBatteryService, but the intents target different
        // activities, so they give separate PendingIntents. FLAG_UPDATE_CURRENT refreshes the
        // checkout model when the notification is posted again.
        val ssIntent = PendingIntent.getActivity(applicationContext, 0, checkoutIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            "jp_general_channel_v1"
        )
            .apply { applyDefaultStyle(applicationContext) }
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(ssIntent)
            .setDefaults(Notification.DEFAULT_ALL)
            .setTicker(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)

        // This shares notification id 8 with LowBatteryService.
        jpNotificationManager.showNotification(8, notificationBuilder.build())
        // The log line comes only after the notification is handed off, under the same tag the
        // receiver uses.
        logInfo("MaxStayAlarm", "notify")
    }
}
