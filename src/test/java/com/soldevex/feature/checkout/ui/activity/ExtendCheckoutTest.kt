package com.soldevex.feature.checkout.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking.ui.BookingAction
import checkout.model2.CheckoutEnd
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.splash.SplashScreenActivity
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.jp.R
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Extending a booking from the launcher: with the older home (new_homepage off) the launcher opens the main screen,
 * whose home shows the driver's running booking on its card; the card's Extend opens the booking's details on their
 * "Extend" action, which open the extend checkout on the booking, loaded with the driver's saved card (Google Pay
 * answers unavailable); the end picker's hour more is quoted by the server, and paying it with the card moves the
 * booking's end on the server; the checkout finishes, and the booking's details show the new end.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ExtendCheckoutTest {

    @Test
    fun theHomeCardsExtendQuotesAnExtraHour() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val id = driver.book(1001, startsInMinutes = -30) // running now: home shows it on its card
        val ends = endOf(driver, id)
        app.getSharedPreferences("feature_flag_overrides", Context.MODE_PRIVATE).edit() // the older home screen
            .putString("raw_overrides", "new_homepage:false").commit()
        val main = ActivityScenario.launch(SplashScreenActivity::class.java).use { startedNext(app) }
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        ActivityScenario.launch<MainActivity>(main).use { scenario ->
            scenario.onActivity { activity ->
                val card = { OnScreen.all(activity.window.decorView).firstOrNull { it.id == R.id.extend_button && it.isShown } }
                OnScreen.waitUntil("the booking's card", { OnScreen.viewTexts() }) { card() != null }
                while (shadowOf(app).nextStartedActivity != null) Unit // only what the tap starts is read next
                card()!!.performClick()
            }
        }
        val details = startedNext(app)
        assertEquals(BookingAction.Extend, details.getSerializableExtra("extra_booking_action"))
        val bookingScreen = Robolectric.buildActivity(DriverBookingDetailsActivity::class.java, details).setup().get()
        val extend = startedNext(app)
        assertEquals(ExtendCheckoutActivity::class.java.name, extend.component!!.className)

        ActivityScenario.launch<ExtendCheckoutActivity>(extend).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val viewModel = activity.viewModel
                OnScreen.waitUntil("the booking is loaded", { OnScreen.viewTexts(root) }) {
                    (viewModel.checkoutSummary.value?.endDateTime as? CheckoutEnd.EndDateTime)?.dateTime != null
                }
                // The end picker answers the screen with an hour after the booked end (a running booking's picker starts there).
                activity.onDateChanged("key_end_date_picker", DateTime.parse(ends).plusHours(1))
                // The server quotes the extra hour (the seed listing's hourly rate) as the extension's price.
                OnScreen.waitUntil("the extension is quoted", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).containsAll(listOf("Extension", "£3.50", "VISA •••• 4242"))
                }
                // The screen's binding titles the end selector.
                assertEquals(true, OnScreen.viewTexts(root).contains(activity.getString(R.string.checkout_end_selector_title)))
                AppRun.backend().setPaymentsSucceed(true)
                try {
                    activity.findViewById<View>(R.id.action_button2).performClick()
                    OnScreen.idle(3)
                    OnScreen.clickView("Agree and continue")
                    OnScreen.waitUntil("the booking ends an hour later", { OnScreen.viewTexts() }) { endOf(driver, id) != ends }
                    // The checkout finishes with the booking, whose details (the screen it returns to) show its new end.
                    OnScreen.waitUntil("the checkout finishes", { OnScreen.viewTexts() }) { activity.isFinishing }
                    val until = { OnScreen.viewTexts(bookingScreen.window.decorView).filter { it.startsWith("Until ") } }
                    val before = until()
                    shadowOf(bookingScreen).receiveResult(extend, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
                    OnScreen.waitUntil("the details show the new end", until) { until().isNotEmpty() && until() != before }
                } finally {
                    AppRun.backend().setPaymentsSucceed(false)
                }
                assertEquals(DateTime.parse(ends).plusHours(1).millis, DateTime.parse(endOf(driver, id)).millis)
            }
        }
    }

    private fun startedNext(app: android.app.Application): Intent {
        OnScreen.waitUntil("the next screen") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun endOf(driver: SignedIn, id: Int): String = driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data")
        .map { it.asJsonObject }.first { it.get("id").asInt == id }.get("end_date").asString
}
