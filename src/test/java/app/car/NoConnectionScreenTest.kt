package app.car

import androidx.car.app.model.LongMessageTemplate
import androidx.test.ext.junit.runners.AndroidJUnit4
import carhost.CarHostStandIn
import com.soldevex.androidauto.JpCarService
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.SignedIn
import com.soldevex.StartTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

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
            val car = CarHostStandIn(JpCarService::class.java, CarHostPackage.install()).connect()
            val shown = car.waitFor(LongMessageTemplate::class.java) { true }
            assertEquals("Check your phone's internet connection.", shown.message.toString())
        } finally {
            AppRun.backend().setReachable(true)
        }
    }
}
