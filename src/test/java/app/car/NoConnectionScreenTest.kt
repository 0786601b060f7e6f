package app.car

import androidx.car.app.model.LongMessageTemplate
import androidx.test.ext.junit.runners.AndroidJUnit4
import carhost.CarHostStandIn
import com.soldevex.androidauto.JpCarService
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.SignedIn
import com.soldevex.StartTest
import app.di2.AppComponent
import app.preferences.isFullyReady
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Android Auto without internet on the phone: the park-now map's search fails and the car says to check the connection. */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"],
)
class NoConnectionScreenTest {

    @Test
    fun tellsTheDriverToCheckThePhonesConnection() {
        val app = AppRun.start()
        gpsOn(app)
        DeviceLocation.fix = DeviceLocation.at(53.4800, -2.2400)
        SignedIn.existingDriver(app).run { addVehicleAndCard("LN68 KPT"); loadProfile(app) }
        AppRun.backend().setReachable(false)
        try {
            // The car service reads the profile in the background, and the map screen's profile receiver pops a
            // message screen on top whenever a complete profile is broadcast (the map broadcasts one as it resumes):
            // the profile settles before the session, and the search fails before the host resumes it.
            val car = CarHostStandIn(JpCarService::class.java, CarHostPackage.install())
            car.connect({ profileReady(app) }, { car.waitFor(LongMessageTemplate::class.java) { true } })
            val shown = car.waitFor(LongMessageTemplate::class.java) { true }
            assertEquals("Check your phone's internet connection.", shown.message.toString())
        } finally {
            AppRun.backend().setReachable(true)
        }
    }

    /** Runs the main looper until the car's profile state is complete (at most 30 s). */
    private fun profileReady(app: android.app.Application) {
        val settings = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).profileSettings.get()
        val deadline = System.currentTimeMillis() + 30000
        while (settings.state.value?.isFullyReady() != true) {
            check(System.currentTimeMillis() < deadline) { "car profile " + settings.state.value }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
