package com.soldevex.data.manager.receivers

import com.soldevex.OnScreen
import com.soldevex.SignedIn
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking3.localMaxBookingDate
import app.di2.AppComponent
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.data.manager.service.ActiveBookingService
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A pay-as-you-park session, once the app holds it, brings its reminders: the ongoing notification, the alarm
 * that warns the session reaches the place's maximum stay soon, and the low-battery reminder.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class NearingMaxStayTest {

    /** The job scheduler runs the work queued under [jobId] (as the system would). */
    private fun runWork(app: Context, jobId: Int, service: Class<out androidx.core.app.JobIntentService>, intent: Intent) {
        val jobs = shadowOf(app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler)
        assertEquals(service.name, jobs.getPendingJob(jobId)?.service?.className)
        val worker = Robolectric.buildService(service, intent).create().get()
        service.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(worker, intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun NotificationManager.lastTitle() =
        shadowOf(this).getNotification(8)?.extras?.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString()

    @Test
    fun runningSessionIsRemindedOfItsMaxStay() {
        val app = AppRun.start()
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val driver = SignedIn.existingDriver(app)
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val sessions = component.garageRepository.get()
        OnScreen.idle()
        assertEquals(0, alarms.scheduledAlarms.size)

        val session = driver.startSession(1004)
        // The app loads the session's booking after it starts.
        sessions.loadBookingRemote(session, { _, _ -> }, false)
        OnScreen.waitUntil("the session's alarm") { alarms.scheduledAlarms.isNotEmpty() }
        val booking = sessions.getActiveStartStopBooking()!!

        // The ongoing notification of the session is started.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == ActiveBookingService::class.java.name }
        assertTrue(started.getBooleanExtra("extra_is_start_stop", false))

        // 15 minutes before the 4-hour maximum stay, the alarm goes off.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(booking.localMaxBookingDate()!!.millis - 15 * 60_000L, alarm.triggerAtTime)
        val alarmIntent = shadowOf(alarm.operation).savedIntent
        NearingMaxStayReceiver().onReceive(app, alarmIntent)
        runWork(app, 1001, NearingMaxStayService::class.java, alarmIntent)
        assertEquals("Session ending soon", notifications.lastTitle())
        val text = shadowOf(notifications).getNotification(8).extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString()
        assertTrue(text, text.startsWith("Your session reaches the maximum stay of 4"))

        // The phone's battery runs low during the session.
        val low = Intent(Intent.ACTION_BATTERY_LOW)
        app.sendBroadcast(low)
        OnScreen.idle()
        runWork(app, 1002, LowBatteryService::class.java, low)
        assertEquals("Low battery", notifications.lastTitle())
    }
}
