/*
 * Each scenario starts the app, creates a driver and a booking through SignedIn, and opens the
 * booking details screen with an intent. It then checks the outcome either on the test backend or
 * in the activity the app starts. The vehicle change goes through the vehicle sheet, found by
 * fragment tag. The barrier test relies on the DeviceLocation shadow, setting the device position
 * before each attempt and resetting it in finally. The rating test sets the stars in code and
 * reads the next started activity from the application's shadow.
 */
package com.soldevex.feature.bookings.ui.activity

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking.ui.BookingAction
import app.payment.selection.SelectVehicleDialog
import com.soldevex.AppRun
import com.soldevex.DeviceLocation
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.widget.CompatRatingBar
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * What the driver does to a booking from its details screen: change its vehicle, open the space's barrier (and see it
 * confirmed), rate it (the stars open the review form).
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class DriverBookingActionsTest {

    @Test
    fun changesTheBookingsVehicleToTheDriversOther() {
        val app = AppRun.start()
        var other = 0
        val driver = SignedIn.newDriver(app) {
            addVehicleAndCard("AB12 CDE")
            // The second vehicle is added through the API so its id is known for the final
            // comparison with the booking's vehicle.
            other = call("POST", "api/v4/users/vehicles", """{"registration":"LN68 KPT"}""")!!.getAsJsonObject("data")["id"].asInt
        }
        // The booking starts on AB12 CDE, so a switch to LN68 KPT is visible on the server.
        val id = driver.book(1001, startsInMinutes = 60, vrm = "AB12 CDE")
        // As the home screen opens a booking to change its vehicle: the details screen with that action.
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
            .putExtra("extra_booking_action", BookingAction.ChangeVehicle)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                fun sheet() = activity.supportFragmentManager.findFragmentByTag("select_vehicle_dialog_fragment") as SelectVehicleDialog?
                fun rows() = sheet()?.view?.let { OnScreen.viewTexts(it) }.orEmpty()
                // Rows are matched by prefix because a row's text may carry more than the
                // registration.
                OnScreen.waitUntil("the vehicle sheet lists both vehicles", { rows() }) {
                    rows().any { it.startsWith("AB12") } && rows().any { it.startsWith("LN68") }
                }
                OnScreen.clickView(rows().first { it.startsWith("LN68") })
                // The pick closes the sheet: the vehicle picked goes on the booking.
                OnScreen.waitUntil("the sheet closes", { rows() }) { sheet() == null }
                OnScreen.waitUntil("the booking has the other vehicle", { driver.call("GET", "api/v4/users/bookings/$id") }) {
                    driver.call("GET", "api/v4/users/bookings/$id")!!.getAsJsonObject("data").getAsJsonObject("vehicle")["id"].asInt == other
                }
            }
        }
    }

    @Test
    @Config(shadows = [StartTest.PlayServicesPresent::class, DeviceLocation::class],
        instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"])
    /**
     * This test needs the location shadow, so its config adds DeviceLocation and instruments the
     * location package on top of the class's settings.
     */
    fun opensTheBarrierOnceTheDriverIsAtTheSpace() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001)
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
        // The home screen learns where the device is; then the driver opens the booking and taps the barrier button.
        fun tryTheBarrier(then: () -> Unit) {
            // OnScreen.idle(10) runs the home screen long enough to take in the current position.
            // use closes that scenario before the details screen is launched.
            ActivityScenario.launch(MainActivity::class.java).use { OnScreen.idle(10) }
            ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
                scenario.onActivity { activity ->
                    val open = activity.getString(com.soldevex.jp.R.string.booking_action_open_barrier)
                    // The button text comes from resources, so both the wait and the click match
                    // whatever the string resolves to.
                    OnScreen.waitUntil("the barrier button shows", { OnScreen.viewTexts() }) { open in OnScreen.viewTexts(activity.window.decorView) }
                    OnScreen.clickView(open)
                    // then runs inside onActivity while the details screen is still open, so its
                    // waits can see the dialog the tap raises.
                    then()
                }
            }
        }
        // finally resets the position to the far point, so a failure midway does not leave later
        // tests placed at the space.
        try {
            // Far from the space (Manchester): the app's own message, and nothing opens.
            DeviceLocation.fix = DeviceLocation.at(53.4800, -2.2400)
            tryTheBarrier { OnScreen.waitUntil("the too-far message shows", { OnScreen.dialogTexts() }) { "Too far away" in OnScreen.dialogTexts() } }
            // Nothing may reach the backend while the driver is too far: the opened-barrier log
            // must stay empty.
            assertEquals(emptyList<String>(), AppRun.backend().barriersOpened())
            // This position is treated as at the booked space. Here the backend must log an entry
            // starting with 501 opened, and the app must show its confirmation.
            DeviceLocation.fix = DeviceLocation.at(51.5226, -0.1571)
            tryTheBarrier {
                OnScreen.waitUntil("the barrier opens", { AppRun.backend().barriersOpened() }) { AppRun.backend().barriersOpened().any { it.startsWith("501 opened") } }
                OnScreen.waitUntil("the opening is confirmed", { OnScreen.dialogTexts() }) { "The barrier is opening" in OnScreen.dialogTexts() }
            }
        } finally {
            DeviceLocation.fix = DeviceLocation.at(53.4800, -2.2400)
        }
    }

    @Test
    fun theStarsOpenTheReviewFormForTheBooking() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001)
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("the booking shows", { OnScreen.viewTexts(root) }) { "Baker Street Car Park" in OnScreen.viewTexts(root) }
                // The driver gives four stars.
                OnScreen.first<CompatRatingBar>(root).rating = 4f
                OnScreen.idle(3)
                // nextStartedActivity returns and removes the oldest start still queued on the
                // application.
                val form = shadowOf(app).nextStartedActivity
                assertEquals(LeaveReviewActivity::class.java.name, form.component!!.className)
                assertEquals(id, form.getIntExtra("extra_booking_id", -1))
                // The form must receive the booking id and the exact star count given, 4 here.
                assertEquals(4f, form.getFloatExtra("extra_rating", 0f))
            }
        }
    }
}
