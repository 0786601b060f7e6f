package com.soldevex.data.manager.receivers

import com.soldevex.SignedIn
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.AppComponent
import com.soldevex.AppRun
import com.soldevex.StartTest
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The nearing-max-stay alarm: with a pay-as-you-park session running, the driver is told the session reaches
 * the place's maximum stay soon; without one, nothing is shown.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class NearingMaxStayTest {

    /** The alarm goes off: the receiver queues the work, and the system runs it (as the job scheduler would). */
    private fun alarm(app: Context) {
        val intent = Intent("com.soldevex.jp.action.NEARING_MAX_STAY")
        NearingMaxStayReceiver().onReceive(app, intent)
        val service = Robolectric.buildService(NearingMaxStayService::class.java, intent).create().get()
        NearingMaxStayService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun runningSessionIsWarned() {
        val app = AppRun.start()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val driver = SignedIn.existingDriver(app)
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val sessions = component.garageRepository.get()

        // No session running: the alarm shows nothing.
        alarm(app)
        assertEquals(0, notifications.allNotifications.size)

        val session = driver.startSession(1004)
        // The app loads the session's booking after it starts.
        sessions.loadBookingRemote(session, { _, _ -> }, false)
        val deadline = System.currentTimeMillis() + 5000
        while (sessions.getActiveStartStopBooking() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("no session in the app: " + component.checkoutRepository.get().bookingsCacheDataSource.cache
            ?.map { "${it.data.id} ${it.data.endDate} ${it.data.status}" },
            sessions.getActiveStartStopBooking() != null)

        alarm(app)
        val shown = notifications.allNotifications.single()
        assertEquals("Session ending soon", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        val text = shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString()
        assertTrue(text, text.startsWith("Your session reaches the maximum stay of"))
    }
}
