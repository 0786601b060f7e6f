package app.car

import com.soldevex.SignedIn
import androidx.car.app.OnDoneCallback
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.LongMessageTemplate
import androidx.car.app.model.PaneTemplate
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import carhost.CarHostStandIn
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.StartTest
import com.soldevex.androidauto.JpCarService
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Android Auto: from the park-now map, a space's prices for each stay, and paying for one of them. */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"],
)
class CarPreBookTest {

    private fun Row.click() = onClickDelegate!!.sendClick(object : OnDoneCallback {})

    /** The driver (the seed data's, or a new one) opens the car app and picks [space] on the map: its prices. */
    private fun pricesOfASpace(vrm: String, space: String = "Northern Quarter Space", newDriver: Boolean = false): Triple<CarHostStandIn, SignedIn, ListTemplate> {
        val app = AppRun.start()
        gpsOn(app)
        DeviceLocation.fix = DeviceLocation.at(53.4800, -2.2400)
        val driver = if (newDriver) SignedIn.newDriver(app) else SignedIn.existingDriver(app)
        driver.addVehicleAndCard(vrm)
        driver.loadProfile(app)
        val car = CarHostStandIn(JpCarService::class.java, CarHostPackage.install()).connect()
        val map = car.waitFor(PlaceListMapTemplate::class.java) { !it.isLoading }
        map.itemList!!.items.map { it as Row }.first { it.title.toString() == space }.click()
        return Triple(car, driver, car.waitFor(ListTemplate::class.java) { !it.isLoading })
    }

    @Test
    fun aSpaceShowsItsPricesForEachStayAndPayingForOneBooksIt() {
        val (car, driver, prices) = pricesOfASpace("MA19 XYZ")
        val rows = prices.singleList!!.items.map { it as Row }
        assertTrue(rows.map { it.title.toString() }.toString(), rows.size > 1)
        assertTrue(rows.joinToString { it.texts.joinToString() }, rows.all { row -> row.texts.any { it.toString().contains("£") } })
        val first = prices.singleList!!.items.first() as Row
        first.click()
        val checkout = car.waitFor(ListTemplate::class.java) { it.actionStrip != null && !it.isLoading }
        // The driver picks the card to pay with.
        val card = checkout.sectionedLists.last().itemList.items.first() as Row
        if (!card.toggle!!.isChecked) {
            card.toggle!!.onCheckedChangeDelegate.sendCheckedChange(true, object : OnDoneCallback {})
            car.idle()
        }
        AppRun.backend().setPaymentsSucceed(true)
        Cardinal.setServiceAvailable(true)
        fun made() = driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data").size()
        val before = made()
        val pay = checkout.actionStrip!!.actions.first { it.title.toString().startsWith("Pay") }
        // The card's selection comes in with the user's profile: until then the car asks for a payment method.
        val deadline = System.currentTimeMillis() + 5000
        do {
            car.toasts.clear()
            pay.onClickDelegate!!.sendClick(object : OnDoneCallback {})
            car.idle()
            Thread.sleep(100)
        } while (car.toasts.any { it.toString() == "Select a payment method" } && System.currentTimeMillis() < deadline)
        // The booking is made, and the car shows it in place of the checkout.
        val booked = car.waitFor(Template::class.java) { t -> t !is ListTemplate || t.actionStrip?.actions?.none { it.title.toString().startsWith("Pay") } != false }
        assertEquals(describe(booked) + " " + car.toasts, before + 1, made())
        val details = booked as PaneTemplate
        assertEquals("Bookings made", details.title.toString())
        assertEquals("Northern Quarter Space", details.pane.rows.first().title.toString())
        Cardinal.setServiceAvailable(false)
    }

    @Test
    fun aDriverWhoseCardIsRemovedStillGetsTheCheckoutWithItsPayAction() {
        val (car, driver, prices) = pricesOfASpace("LN68 KPT", "Old Trafford Driveway", newDriver = true)
        // On the phone the driver removes the card, and the app fetches the profile again: the car asks to complete it.
        val card = driver.call("GET", "api/v4/users/payment-methods")!!.getAsJsonArray("data").single().asJsonObject["id"].asString
        driver.call("DELETE", "api/v4/users/payment-methods/$card")
        driver.loadProfile(ApplicationProvider.getApplicationContext())
        car.waitFor(LongMessageTemplate::class.java) { true }
        // The driver goes back to the prices and picks one: one vehicle (selected for the driver, not listed), no card.
        car.back()
        (prices.singleList!!.items.first() as Row).click()
        val checkout = car.waitFor(ListTemplate::class.java) { t -> !t.isLoading && t.actionStrip?.actions?.any { it.title.toString().startsWith("Pay") } == true }
        assertTrue(checkout.sectionedLists.map { it.header }.toString(), checkout.sectionedLists.none { it.itemList.items.isEmpty() })
    }
}
