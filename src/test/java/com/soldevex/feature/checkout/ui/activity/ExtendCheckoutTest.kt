package com.soldevex.feature.checkout.ui.activity

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking.ui.BookingAction
import checkout.model2.CheckoutEnd
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.OffsetDateTime

/**
 * Extending a booking: the booking's details opened with their "Extend" action (as home's extend opens them) open the
 * extend checkout on the booking; a later end is quoted on the pay button and paying moves the booking's end.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ExtendCheckoutTest {

    @Test
    fun payingForAnExtraHourMovesTheBookingsEnd() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val id = driver.book(1001, startsInMinutes = 60, hours = 2)
        val endOf = { OffsetDateTime.parse(driver.call("GET", "api/v4/users/bookings/$id")!!.getAsJsonObject("data")["end_date"].asString).toInstant() }
        val end = endOf()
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
                OnScreen.waitUntil("the pay button shows the price", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).any { it.contains("£") }
                }
                AppRun.backend().setPaymentsSucceed(true)
                Cardinal.setServiceAvailable(true)
                try {
                    OnScreen.clickView(OnScreen.viewTexts(root).first { it.contains("£") })
                    OnScreen.waitUntil("the booking ends an hour later", { OnScreen.viewTexts() + OnScreen.dialogTexts() }) {
                        OnScreen.idle()
                        Duration.between(end, endOf()).toMinutes() == 60L
                    }
                } finally {
                    Cardinal.setServiceAvailable(false)
                    AppRun.backend().setPaymentsSucceed(false)
                }
            }
        }
    }
}
