/*
 * Sets up an existing driver with vehicle LN68 KPT and one pay-on-arrival booking of space 1006,
 * then connects JpCarService through CarHostStandIn with the installed host package. The test
 * walks the car screens in order: the park-now map, its My bookings action, the list's only row,
 * the details pane, that pane's Navigate action, the message, and finally Back. Each click is sent
 * with the do-nothing callback Done, and each next screen is waited for with waitFor.
 */
package app.car

import com.soldevex.SignedIn
import androidx.car.app.OnDoneCallback
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.PaneTemplate
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.Row
import androidx.test.ext.junit.runners.AndroidJUnit4
import carhost.CarHostStandIn
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.StartTest
import com.soldevex.androidauto.JpCarService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Android Auto: a booking's details, then Navigate: a booking that is not a drive-up session gets the expired message. */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"],
)
class CarBookingMessageTest {

    @Test
    fun navigateFromPrebookedDetailsShowsExpiredMessage() {
        val app = AppRun.start()
        gpsOn(app)
        val driver = SignedIn.existingDriver(app)
        driver.addVehicleAndCard("LN68 KPT")
        // 24 * 60 is 1440 minutes, so the three-hour booking starts a day from now and has not
        // begun.
        driver.book(1006, startsInMinutes = 24 * 60, hours = 3, payOnArrival = true)
        driver.loadProfile(app)
        val car = CarHostStandIn(JpCarService::class.java, CarHostPackage.install()).connect()

        val parkNow = car.waitFor(PlaceListMapTemplate::class.java) { true }
        parkNow.actionStrip!!.actions.first { it.title.toString() == "My bookings" }.onClickDelegate!!.sendClick(Done)
        // The list is waited on until it stops loading; single() then fails unless exactly the one
        // booking is listed.
        val list = car.waitFor(ListTemplate::class.java) { !it.isLoading }
        (list.singleList!!.items.single() as Row).onClickDelegate!!.sendClick(Done)

        val details = car.waitFor(PaneTemplate::class.java) { true }
        assertEquals("Old Trafford Driveway", details.pane.rows[0].title.toString())
        details.pane.actions.first { it.title.toString() == "Navigate" }.onClickDelegate!!.sendClick(Done)

        val message = car.waitFor(MessageTemplate::class.java) { true }
        assertEquals("This session has expired.", message.message.toString())
        message.actions.first { it.title.toString() == "Back" }.onClickDelegate!!.sendClick(Done)
        // Back must lead to a pane again; waitFor throws if none shows within 30 s.
        car.waitFor(PaneTemplate::class.java) { true }
    }

    /**
     * An empty object is enough because the test ignores the host's success or failure result.
     */
    private object Done : OnDoneCallback
}
