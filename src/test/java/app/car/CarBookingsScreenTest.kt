/*
 * Gives an existing driver two pay-on-arrival bookings: 1006, starting a day from now, and 1005
 * for a second vehicle, which started half an hour ago. The test connects the car app, taps My
 * bookings on the park-now map, waits for the list to finish loading, and checks both its title
 * and the order of its rows.
 */
package app.car

import com.soldevex.SignedIn
import androidx.car.app.OnDoneCallback
import androidx.car.app.model.ListTemplate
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

/** Android Auto: "My bookings" lists the driver's ongoing booking first, then the upcoming ones. */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"],
)
class CarBookingsScreenTest {

    @Test
    fun myBookingsListsOngoingThenUpcoming() {
        val app = AppRun.start()
        gpsOn(app)
        val driver = SignedIn.existingDriver(app)
        driver.addVehicleAndCard("LN68 KPT")
        driver.book(1006, startsInMinutes = 24 * 60, hours = 3, payOnArrival = true)
        // The booking started 30 minutes ago and runs for 2 hours, so it is under way, with 90
        // minutes left.
        driver.book(1005, startsInMinutes = -30, hours = 2, vrm = "MA19 XYZ", payOnArrival = true)
        driver.loadProfile(app)
        val car = CarHostStandIn(JpCarService::class.java, CarHostPackage.install()).connect()

        val parkNow = car.waitFor(PlaceListMapTemplate::class.java) { true }
        val myBookings = parkNow.actionStrip!!.actions.first { it.title.toString() == "My bookings" }
        myBookings.onClickDelegate!!.sendClick(object : OnDoneCallback {})

        val list = car.waitFor(ListTemplate::class.java) { !it.isLoading }
        assertEquals("My bookings", list.title.toString())
        val rows = list.singleList!!.items.map { it as Row }
        // Northern Quarter Space (1005, ongoing) comes before Old Trafford Driveway (1006,
        // upcoming), even though it was booked second.
        assertEquals(listOf("Northern Quarter Space", "Old Trafford Driveway"), rows.map { it.title.toString() })
        // The failure message shows the ongoing row's text lines; the row must have at least one.
        assertTrue(rows[0].texts.joinToString(), rows[0].texts.isNotEmpty())
    }
}
