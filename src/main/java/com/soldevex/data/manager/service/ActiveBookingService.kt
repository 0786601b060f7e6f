/*
 * Runs a foreground service whose booking notification is refreshed once a minute. Each start
 * command reads a booking id and a start/stop flag, picks the matching data provider, cancels any
 * running refresh job and launches a new one. The refresh loop asks the provider for a
 * notification and stops the service when none comes back. Otherwise it reposts the notification
 * and waits for the next minute boundary. A missing or negative booking id stops the service.
 */
package com.soldevex.data.manager.service

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import managers.BookingServiceDataProviderFactory
import base.BaseService
import com.soldevex.jp.R
import app.logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import managers.ActiveBookingDataProvider
import managers.BookingServiceDataProvider
import managers.StartStopBookingDataProvider
import app.camera3.applyDefaultStyle
import org.joda.time.DateTime
import javax.inject.Inject
import kotlin.math.abs

class ActiveBookingService : BaseService() {

    @Inject lateinit var bookingServiceDataProviderFactory: BookingServiceDataProviderFactory
    private lateinit var dataProvider: BookingServiceDataProvider
    private var updateBookingServiceStateJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        // Enters the foreground with a placeholder straight after creation, and onStartCommand
        // repeats this on every start.
        startForegroundNotification()
    }

    private fun startForegroundNotification() {
        NotificationCompat.Builder(applicationContext, JP_GENERAL_CHANNEL_V1)
            .applyDefaultStyle(applicationContext)
            .setContentText(getString(R.string.booking_service_notification_placeholder))
            .build()
            .let { startForeground(NOTIFICATION_ID, it) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val startCommandResult = super.onStartCommand(intent, flags, startId)

        // -1 stands for a missing intent or extra; any id above -1, including 0, is accepted
        // below.
        val bookingId = intent?.getIntExtra(EXTRA_BOOKING_ID, -1) ?: -1
        val isStartStop = intent?.getBooleanExtra(EXTRA_IS_START_STOP, false) ?: false

        startForegroundNotification()

        if (bookingId > -1) {
            dataProvider = bookingServiceDataProviderFactory.run {
                if (isStartStop) StartStopBookingDataProvider(r, t, bookingId)
                else ActiveBookingDataProvider(r, s, bookingId)
            }

            // Keeps a single refresh loop running, because the new provider has already replaced
            // the field that the old loop reads.
            updateBookingServiceStateJob?.cancel()
            updateBookingServiceStateJob = serviceScope.launch {
                launch {
                    // A delay of 0 marks the first pass, so the first wait is aligned to the clock
                    // rather than set to a full minute.
                    updateBookingServiceState(0)
                }
            }
        } else {
            stopBookingService()
        }
        return startCommandResult
    }

    /**
     * Calls itself after each wait and keeps doing so until the provider returns null or the job
     * is cancelled.
     */
    private suspend fun updateBookingServiceState(delay: Long) {
        Logger.log("TRT-1606", "updateBookingServiceState")
        val dateNow = DateTime()

        val notification = dataProvider.createNotification(dateNow, JP_GENERAL_CHANNEL_V1)

        if (notification == null) {
            Logger.log("TRT-1606", "stopForeground")
            stopBookingService()
            return
        }

        var updatedDelay = delay
        // First pass at 12:00:45: delay is 0, so lastUpdated is 45000 and the wait is 15000 ms,
        // which lands on 12:01:00; at exactly :00 the wait is a full minute. Later passes use
        // ONE_MINUTE and skip the alignment.
        val lastUpdated = dateNow.secondOfMinute * 1000L - delay

        // Align the first update with the start of the next minute
        if (delay != ONE_MINUTE) {
            updatedDelay = when {
                lastUpdated > 0 -> ONE_MINUTE - lastUpdated
                lastUpdated < 0 -> abs(lastUpdated)
                else -> ONE_MINUTE
            }
        }
        Logger.log("TRT-1606", "startForeground")
        // Posting again under the same id replaces the notification already shown.
        startForeground(NOTIFICATION_ID, notification)

        kotlinx.coroutines.delay(updatedDelay)
        updateBookingServiceState(ONE_MINUTE)
    }

    private fun stopBookingService() {
        // Passing true also removes the notification before the service stops itself.
        stopForeground(true)
        stopSelf()
    }

    companion object {

        private const val NOTIFICATION_ID = 871
        private const val ONE_MINUTE = 60_000L
        private const val JP_GENERAL_CHANNEL_V1 = "jp_general_channel_v1"
        private const val EXTRA_BOOKING_ID = "extra_booking_id"
        private const val EXTRA_IS_START_STOP = "extra_is_start_stop"

        fun createIntent(context: Context, bookingId: Int): Intent {
            return Intent(context, ActiveBookingService::class.java)
                .putExtra(EXTRA_BOOKING_ID, bookingId)
                .putExtra(EXTRA_IS_START_STOP, false)
        }

        fun createStartStopIntent(context: Context, bookingId: Int): Intent {
            return Intent(context, ActiveBookingService::class.java)
                .putExtra(EXTRA_BOOKING_ID, bookingId)
                .putExtra(EXTRA_IS_START_STOP, true)
        }
    }
}
