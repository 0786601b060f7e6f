package app.car

import com.soldevex.SignedIn
import androidx.car.app.OnDoneCallback
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.test.ext.junit.runners.AndroidJUnit4
import carhost.CarHostStandIn
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.StartTest
import com.soldevex.androidauto.JpCarService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Android Auto: from the park-now map, a space's prices for each stay. */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"],
)
class CarListingPricesTest {

    private fun <T : Template> CarHostStandIn.waitFor(type: Class<T>, ready: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            val t = template()
            if (type.isInstance(t) && ready(type.cast(t)!!)) return type.cast(t)!!
            check(System.currentTimeMillis() < deadline) { "still showing " + describe(t) + " " + toasts }
            Thread.sleep(50)
        }
    }

    private fun Row.click() = onClickDelegate!!.sendClick(object : OnDoneCallback {})

    /** The driver opens the car app and picks Northern Quarter Space on the map: its prices. */
    private fun pricesOfASpace(vrm: String): Triple<CarHostStandIn, SignedIn, ListTemplate> {
        val app = AppRun.start()
        gpsOn(app)
        DeviceLocation.fix = DeviceLocation.at(53.4800, -2.2400)
        val driver = SignedIn.existingDriver(app)
        driver.addVehicleAndCard(vrm)
        driver.loadProfile(app)
        val car = CarHostStandIn(JpCarService::class.java, CarHostPackage.install()).connect()
        val map = car.waitFor(PlaceListMapTemplate::class.java) { !it.isLoading }
        map.itemList!!.items.map { it as Row }.first { it.title.toString() == "Northern Quarter Space" }.click()
        return Triple(car, driver, car.waitFor(ListTemplate::class.java) { !it.isLoading })
    }

    @Test
    fun spaceShowsItsPricesForEachStay() {
        val (_, _, prices) = pricesOfASpace("LN68 KPT")
        val rows = prices.singleList!!.items.map { it as Row }
        assertTrue(rows.map { it.title.toString() }.toString(), rows.size > 1)
        assertTrue(rows.joinToString { it.texts.joinToString() }, rows.all { row -> row.texts.any { it.toString().contains("£") } })
    }
}
