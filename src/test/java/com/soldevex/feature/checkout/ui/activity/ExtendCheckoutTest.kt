package com.soldevex.feature.checkout.ui.activity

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
import com.soldevex.jp.R
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Extending a booking: the booking's details opened with their "Extend" action (as home's extend opens them) open the
 * extend checkout on the booking, which loads it with the driver's saved card (Google Pay answers unavailable); the end
 * picker's hour more is quoted by the server, and paying it with the card moves the booking's end on the server.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ExtendCheckoutTest {

    @Test
    fun theBookingsExtendActionQuotesAnExtraHour() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val id = driver.book(1001, startsInMinutes = 60, hours = 2)
        val ends = endOf(driver, id)
        val details = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
            .putExtra("extra_booking_action", BookingAction.Extend)
        val extend = ActivityScenario.launch<DriverBookingDetailsActivity>(details).use {
            OnScreen.waitFor { shadowOf(app).peekNextStartedActivity() != null }
            shadowOf(app).nextStartedActivity
        }
        assertEquals(ExtendCheckoutActivity::class.java.name, extend.component!!.className)

        ActivityScenario.launch<ExtendCheckoutActivity>(extend).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val viewModel = activity.viewModel
                OnScreen.waitUntil("the booking is loaded", { OnScreen.viewTexts(root) }) {
                    (viewModel.checkoutSummary.value?.endDateTime as? CheckoutEnd.EndDateTime)?.dateTime != null
                }
                val booked = (viewModel.checkoutSummary.value!!.endDateTime as CheckoutEnd.EndDateTime).dateTime!!
                // The end picker answers the screen with an hour later.
                activity.onDateChanged("key_end_date_picker", booked.plusHours(1))
                // The server quotes the extra hour (the seed listing's hourly rate) as the extension's price.
                OnScreen.waitUntil("the extension is quoted", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).containsAll(listOf("Extension", "£3.50", "VISA •••• 4242"))
                }
                AppRun.backend().setPaymentsSucceed(true)
                try {
                    activity.findViewById<View>(R.id.action_button2).performClick()
                    OnScreen.idle(3)
                    OnScreen.clickView("Agree and continue")
                    OnScreen.waitUntil("the booking ends an hour later", { OnScreen.viewTexts() }) { endOf(driver, id) != ends }
                } finally {
                    AppRun.backend().setPaymentsSucceed(false)
                }
                assertEquals(DateTime.parse(ends).plusHours(1).millis, DateTime.parse(endOf(driver, id)).millis)
            }
        }
    }

    private fun endOf(driver: SignedIn, id: Int): String = driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data")
        .map { it.asJsonObject }.first { it.get("id").asInt == id }.get("end_date").asString
}
