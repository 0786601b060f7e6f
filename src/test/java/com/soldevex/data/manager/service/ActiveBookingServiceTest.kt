package com.soldevex.data.manager.service

import com.soldevex.OnScreen
import com.soldevex.SignedIn
import android.app.Notification
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ongoing-booking service keeps a notification with the place and the time left while the booking runs,
 * and stops by itself for a booking that isn't running.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ActiveBookingServiceTest {

    private fun Notification.title() = extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString()
    private fun Notification.text() = extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString().orEmpty()

    @Test
    fun showsTimeLeftOfTheRunningBooking() {
        val app = AppRun.start()
        val driver = SignedIn.existingDriver(app)
        val running = driver.book(1005, startsInMinutes = -30, hours = 2, payOnArrival = true)
        val tomorrow = driver.book(1006, startsInMinutes = 24 * 60, hours = 2, payOnArrival = true)

        val controller = Robolectric.buildService(ActiveBookingService::class.java,
            ActiveBookingService.createIntent(app, running)).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        OnScreen.waitFor { service.lastForegroundNotification?.title() == "Northern Quarter Space" }
        val shown = service.lastForegroundNotification
        assertEquals("Northern Quarter Space", shown.title())
        assertTrue(shown.text(), shown.text().startsWith("Ends in 1 hour"))

        // A booking that hasn't started has no time left to count down: the service stops.
        val other = Robolectric.buildService(ActiveBookingService::class.java,
            ActiveBookingService.createIntent(app, tomorrow)).create().startCommand(0, 1)
        OnScreen.waitFor { shadowOf(other.get()).isStoppedBySelf }
        assertTrue(shadowOf(other.get()).isStoppedBySelf)
    }
}
