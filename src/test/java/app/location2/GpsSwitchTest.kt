/*
 * Drives the device's location settings through Robolectric's LocationManager shadow and checks
 * that the app's own location manager and profile settings follow them. Both objects come from the
 * Hilt-generated AppComponent. The first test flips only the GPS provider and sends the
 * providers-changed broadcast, then drains the main looper so receivers and observers run before
 * the assertions. The second flips the device-wide location switch and reads both answers
 * directly.
 */
package app.location2

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.AppComponent
import com.soldevex.AppRun
import com.soldevex.StartTest
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Turning the phone's GPS off and on is followed by the app's location state and its car and voice set-up. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class GpsSwitchTest {

    @Test
    fun gpsOffAndOnIsTracked() {
        val app = AppRun.start()
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is enabled before the app's objects are fetched, so the first status check starts
        // from a known on state.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The application is the Hilt root, so its generated component casts to AppComponent and
        // hands out the same instances the app itself uses.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val location = component.locationManager.get()
        val carAndVoice = component.profileSettings.get()
        assertEquals(true, location.getLocationStatus().get())

        // The broadcast stands in for the system's notice of a provider change. Idling the main
        // looper delivers it and runs any work it posts, so the caller's assertions see the
        // updated state.
        fun switchGps(on: Boolean) {
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
            app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
        }

        switchGps(false)
        assertEquals(false, location.getLocationStatus().get())
        // state.value is nullable. With the safe call, a missing state compares as null and fails
        // the assertion instead of throwing.
        assertEquals(false, carAndVoice.state.value?.hasTurnedOnLocation)

        switchGps(true)
        assertEquals(true, location.getLocationStatus().get())
        assertEquals(true, carAndVoice.state.value?.hasTurnedOnLocation)
    }

    @Test
    fun theLocationSwitchCountsWithLocationGrantedWhileInUse() {
        // AppRun grants location while the app is in use, as most users do, and not in the background.
        val app = AppRun.start()
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val location = component.locationManager.get()

        // This sets the whole location switch, not one provider. With the while-in-use permission
        // that AppRun grants, both checks follow it.
        shadowOf(locationManager).setLocationEnabled(true)
        assertEquals(true, location.isLocationServicesOn())
        assertEquals(true, location.isLocationAvailable())

        shadowOf(locationManager).setLocationEnabled(false)
        assertEquals(false, location.isLocationServicesOn())
        assertEquals(false, location.isLocationAvailable())
    }
}
