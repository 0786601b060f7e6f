package com.soldevex.feature.checkout.ui.activity

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking.ui.BookingAction
import checkout.model2.CheckoutEnd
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

/**
 * Extending a booking: the booking's details opened with their "Extend" action (as home's extend opens them) open the
 * extend checkout on the booking, which loads it; the end picker's hour more is quoted by the server. (Paying is not
 * reached: the payment field stays loading, see the session notes.)
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ExtendCheckoutTest {

    @Test
    fun theBookingsExtendActionQuotesAnExtraHour() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val id = driver.book(1001, startsInMinutes = 60, hours = 2)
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
                    OnScreen.viewTexts(root).containsAll(listOf("Extension", "£3.50"))
                }
            }
        }
    }
}
