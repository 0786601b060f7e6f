/*
 * Feeds the booking geofence receiver the kind of intent the location service sends on a fence
 * entry, once for a booking still running and once for one that has ended. It then reads the
 * registered fences from the DeviceLocation shadow. arrivalAt builds each intent by serialising a
 * real Geofence into parcel bytes. The test seeds the shadow's fence set with both booking ids
 * before calling onReceive. Removal finishes asynchronously, so the test waits on the set before
 * its final check.
 */
package com.soldevex.feature.bookings.data.manager

import com.soldevex.OnScreen
import com.soldevex.SignedIn
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.location.Geofence
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.StartTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Arriving at a booked space: the location service reports the booking's geofence; a booking that is still
 * running keeps its geofence, one that has ended has it removed.
 */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"],
)
class BookingArrivalTest {

    /** What the location service sends the booking geofence receiver when the car enters a booking's fence. */
    private fun arrivalAt(bookingId: Int, lat: Double, lng: Double): Intent {
        // The request id is the booking id as a string, the same name the shadow's fence set uses
        // for each booking; the radius is 200 m.
        val fence = Geofence.Builder().setRequestId(bookingId.toString()).setCircularRegion(lat, lng, 200f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT).build()
        // The geofence list extra holds marshalled parcel bytes, one array per fence. So the fence
        // is written to a pooled parcel, which is recycled once its bytes are copied out.
        val parcel = Parcel.obtain()
        (fence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return Intent().putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("com.google.android.location.intent.extra.triggering_location",
                Location("fused").apply { latitude = lat; longitude = lng })
    }

    @Test
    fun endedBookingLosesItsGeofence() {
        val app = AppRun.start()
        val driver = SignedIn.existingDriver(app)
        // Starting 30 minutes ago for 2 hours leaves 90 minutes to run. The other booking started
        // 5 hours ago and so ended 3 hours ago.
        val running = driver.book(1005, startsInMinutes = -30, hours = 2, payOnArrival = true)
        val ended = driver.book(1006, startsInMinutes = -5 * 60, hours = 2, payOnArrival = true)
        // Both spaces' geofences were registered while the bookings were ahead.
        DeviceLocation.geofences.clear()
        DeviceLocation.geofences.addAll(listOf(running.toString(), ended.toString()))
        val receiver = BookingGeofenceBroadcastReceiver()

        receiver.onReceive(app, arrivalAt(running, 53.4840, -2.2360))
        receiver.onReceive(app, arrivalAt(ended, 53.4631, -2.2913))
        // Removal of the ended fence completes off the test thread. The short sleep and looper
        // drain then give a wrongful removal of the running fence time to show before the check.
        OnScreen.waitFor { ended.toString() !in DeviceLocation.geofences }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        // Exact set equality: the running booking's fence stays and nothing else is left.
        assertEquals(setOf(running.toString()), DeviceLocation.geofences)
    }
}
