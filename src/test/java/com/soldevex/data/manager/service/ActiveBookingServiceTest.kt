/*
 * Checks ActiveBookingService as started by the booking geofence receiver, with the device
 * location and Play Services shadows installed. arriveAt builds a real Geofence whose request id
 * is the booking id and sends it to BookingGeofenceBroadcastReceiver as parcel bytes in an
 * enter-transition intent. It then pops the application's started-service queue until it finds the
 * intent aimed at ActiveBookingService. The test builds and starts the service from that intent
 * itself, then waits for either its foreground notification or its self-stop.
 */
package com.soldevex.data.manager.service

import com.soldevex.OnScreen
import com.soldevex.SignedIn
import android.app.Application
import android.app.Notification
import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.location.Geofence
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.StartTest
import com.soldevex.feature.bookings.data.manager.BookingGeofenceBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Arriving at a booked space starts the ongoing-booking service: it keeps a notification with the place and the
 * time left while the booking runs, and stops by itself for a booking that isn't running.
 */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"],
)
class ActiveBookingServiceTest {

    /**
     * Title stays nullable so that waitFor can compare it before any notification exists; text
     * falls back to an empty string so that startsWith and the assertion message always have a
     * value.
     */
    private fun Notification.title() = extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString()
    private fun Notification.text() = extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString().orEmpty()

    /** The location service tells the booking geofence receiver the car entered booking [id]'s fence. */
    private fun arriveAt(id: Int, lat: Double, lng: Double): Intent {
        // A 200 m circle that never expires and fires on enter only, built with the same builder
        // the app would get from the location service.
        val fence = Geofence.Builder().setRequestId(id.toString()).setCircularRegion(lat, lng, 200f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()
        // The geofence list extra carries each fence as marshalled parcel bytes, so the fence is
        // written to a parcel and flattened; the parcel is recycled once its bytes have been
        // taken.
        val parcel = Parcel.obtain()
        (fence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        BookingGeofenceBroadcastReceiver().onReceive(ApplicationProvider.getApplicationContext<Application>(), Intent()
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("com.google.android.location.intent.extra.triggering_location",
                Location("fused").apply { latitude = lat; longitude = lng }))
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var started: Intent? = null
        OnScreen.waitFor {
            // Any other started service popped here is dropped. When the queue is empty the loop
            // breaks and waitFor polls again, because the receiver may start the service only
            // after asynchronous work.
            while (started == null) started = (app.nextStartedService ?: break).takeIf { it.component?.className == ActiveBookingService::class.java.name }
            started != null
        }
        // Reached only when waitFor gave up without ever seeing the service's intent.
        return started ?: error("no ongoing-booking service started")
    }

    @Test
    fun arrivalShowsTimeLeftOfTheRunningBooking() {
        val app = AppRun.start()
        val driver = SignedIn.existingDriver(app)
        // The booking started 30 minutes ago and lasts 2 hours, so 90 minutes are left, which the
        // notification shows with the "Ends in 1 hour" prefix. The second booking starts in 24 ×
        // 60 = 1440 minutes, so it is not running yet.
        val running = driver.book(1005, startsInMinutes = -30, hours = 2, payOnArrival = true)
        val tomorrow = driver.book(1006, startsInMinutes = 24 * 60, hours = 2, payOnArrival = true)

        val started = arriveAt(running, 53.4840, -2.2360)
        // startCommand(0, 1) delivers the arrival intent with no flags and start id 1, as the
        // system would on the first start.
        val service = shadowOf(Robolectric.buildService(ActiveBookingService::class.java, started).create().startCommand(0, 1).get())
        // The notification can be posted before the booking loads, so the test waits for the place
        // title rather than asserting the first notification.
        OnScreen.waitFor { service.lastForegroundNotification?.title() == "Northern Quarter Space" }
        val shown = service.lastForegroundNotification
        assertEquals("Northern Quarter Space", shown.title())
        assertTrue(shown.text(), shown.text().startsWith("Ends in 1 hour"))

        // A booking that hasn't started has no time left to count down: the service stops.
        val early = arriveAt(tomorrow, 53.4631, -2.2913)
        val other = shadowOf(Robolectric.buildService(ActiveBookingService::class.java, early).create().startCommand(0, 1).get())
        // For a booking that is not running, the service ends itself with no notification, so the
        // test waits for the self-stop flag.
        OnScreen.waitFor { other.isStoppedBySelf }
        assertTrue(other.isStoppedBySelf)
    }
}
