/*
 * Feeds hand-made geofence transition intents straight into the app's geofence broadcast receiver
 * and reads the outcome from the app's preference storage, taken from the Hilt component. Two
 * airport entries must record two entry keys. A repeat entry shortly afterwards must leave the
 * first recorded entry time unchanged, and an exit must record an exit key for that place.
 */
package com.soldevex.geofencing

import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.AppComponent
import com.google.android.gms.location.Geofence
import com.soldevex.AppRun
import com.soldevex.StartTest
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Entering and leaving an airport's geofence is recorded per place, and an entry repeated within ten minutes
 * is dropped.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class AirportGeofenceTest {

    /** What the location service sends the app's geofence receiver for a transition. */
    private fun transition(place: String, lat: Double, lng: Double, type: Int): Intent {
        // The fence is built only to be serialised, and its request id is the place name that the
        // stored keys are checked against.
        val fence = Geofence.Builder().setRequestId(place).setCircularRegion(lat, lng, 2500f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT).build()
        // The geofence list extra carries each fence as marshalled parcel bytes, so the fence is
        // written into a Parcel and its bytes are taken before the parcel is recycled.
        val parcel = Parcel.obtain()
        (fence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        // These extra keys are the ones the location library's GeofencingEvent reads, so the
        // receiver can parse the intent as though the location service had sent it.
        return Intent().putExtra("com.google.android.location.intent.extra.transition", type)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("com.google.android.location.intent.extra.triggering_location",
                Location("fused").apply { latitude = lat; longitude = lng })
    }

    @Test
    fun entriesAndExitsAreRecordedOncePerTenMinutes() {
        val app = AppRun.start()
        // Preference storage comes from the app's generated Hilt component, so the test reads the
        // same store the receiver updates.
        val prefs = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).preferenceStorage.get()
        val receiver = LocationGeofencingBroadcastReceiver()

        receiver.onReceive(app, transition("Heathrow Airport", 51.47, -0.4543, Geofence.GEOFENCE_TRANSITION_ENTER))
        receiver.onReceive(app, transition("Gatwick Airport", 51.1537, -0.1821, Geofence.GEOFENCE_TRANSITION_ENTER))
        val entries = prefs.getEntryTimes()
        // One key per place, each equal to the fence's request id.
        assertEquals(setOf("Heathrow Airport", "Gatwick Airport"), entries.keys)

        // The same entry again a moment later is not counted again.
        Thread.sleep(20)
        // The short pause means a second write would store a different time, so an unchanged value
        // shows the repeat entry was dropped.
        receiver.onReceive(app, transition("Heathrow Airport", 51.47, -0.4543, Geofence.GEOFENCE_TRANSITION_ENTER))
        assertEquals(entries["Heathrow Airport"], prefs.getEntryTimes()["Heathrow Airport"])

        receiver.onReceive(app, transition("Heathrow Airport", 51.47, -0.4543, Geofence.GEOFENCE_TRANSITION_EXIT))
        // Only Heathrow has exited, so the exit map holds that single key.
        assertEquals(setOf("Heathrow Airport"), prefs.getExitTimes().keys)
    }
}
