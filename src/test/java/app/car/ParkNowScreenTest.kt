/*
 * Places the device at a fixed position with GPS on, signs in an existing driver with a vehicle
 * and card, and connects the car app. The test polls the host's current template for up to 5 s
 * until it is a park-now map that has finished loading. It then checks the map's title, checks
 * that two known spaces are listed, and checks the distance and price shown on one of them.
 */
package app.car

import com.soldevex.SignedIn
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.Row
import androidx.test.ext.junit.runners.AndroidJUnit4
import carhost.CarHostStandIn
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.StartTest
import com.soldevex.androidauto.JpCarService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Android Auto: the car app opens on the park-now map, listing the spaces for sale near the car. */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"],
)
class ParkNowScreenTest {

    @Test
    fun listsSpacesNearTheCar() {
        val app = AppRun.start()
        gpsOn(app)
        // The fix is set before the car connects, so the map's search near the car uses this
        // position.
        DeviceLocation.fix = DeviceLocation.at(53.4800, -2.2400)
        val driver = SignedIn.existingDriver(app)
        driver.addVehicleAndCard("LN68 KPT")
        driver.loadProfile(app)
        val car = CarHostStandIn(JpCarService::class.java, CarHostPackage.install()).connect()

        // The loop polls by hand rather than through waitFor, so a timeout can report the profile
        // and the last fix as well as the template.
        var template = car.template()
        val deadline = System.currentTimeMillis() + 5000
        while ((template !is PlaceListMapTemplate || template.isLoading) && System.currentTimeMillis() < deadline) {
            car.idle()
            Thread.sleep(50)
            template = car.template()
        }
        check(template is PlaceListMapTemplate && !template.isLoading) {
            "still showing " + describe(template) + " / " + carProfile(app) + " / at " + lastFix(app)
        }
        assertEquals("Park now", template.title.toString())
        val rows = template.itemList!!.items.map { it as Row }
        val titles = rows.map { it.title.toString() }
        // containsAll lets other nearby spaces appear in any order.
        assertTrue(titles.toString(), titles.containsAll(listOf("Northern Quarter Space", "Old Trafford Driveway")))
        // Each space says how far it is and what an hour costs.
        val quarter = rows.first { it.title.toString() == "Northern Quarter Space" }
        // " m" matches a distance given in metres.
        assertTrue(quarter.texts.joinToString(), quarter.texts.any { it.toString().contains(" m") })
        // "1.50" matches the hourly price.
        assertTrue(quarter.texts.joinToString(), quarter.texts.any { it.toString().contains("1.50") })
    }
}
