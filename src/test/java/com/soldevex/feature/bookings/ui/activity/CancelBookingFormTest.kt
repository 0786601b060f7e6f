/*
 * Signs in a new driver with a vehicle and card and books a space two days ahead. It loads that
 * booking as the app's Booking model through the checkout repository and launches the cancel form
 * with it through the activity-result contract. Inside the form the test types a reason and taps
 * cancel. It then checks the returned result and, last, the booking's status read back from the
 * server.
 */
package com.soldevex.feature.bookings.ui.activity

import com.soldevex.OnScreen
import com.soldevex.SignedIn
import android.app.Activity
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.AppComponent
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Cancelling a booking: the cancel form, opened for an upcoming booking, takes the driver's reason; the booking is
 * cancelled on the server and the form closes handing back the booking's id.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class CancelBookingFormTest {

    @Test
    fun cancelsTheBookingWithTheReasonGiven() {
        val driver = SignedIn.newDriver(AppRun.start()) { addVehicleAndCard() }
        val id = driver.book(1002, startsInMinutes = 48 * 60L)
        val repository = (AppRun.start().generatedComponent() as AppComponent).checkoutRepository.get()
        var booking: Booking? = null
        // The callback fills booking asynchronously, so the test waits until it is non-null before
        // using it.
        repository.fetchBookings(id, true, false) { b, _ -> booking = b }
        OnScreen.waitUntil("the booking is fetched") { booking != null }

        // The contract takes a pair of the booking and a flag, here false, and builds the intent
        // the form is started with.
        val intent = CancelBookingFormActivity.BookingCancelContract().createIntent(AppRun.start(), booking!! to false)
        ActivityScenario.launchActivityForResult<CancelBookingFormActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<TextInputEditText>(R.id.reason_text).setText("Plans changed")
                activity.findViewById<MaterialButton>(R.id.cancel_button).performClick()
                // Waiting for isFinishing means the scenario's result is read only after the form
                // has closed itself.
                OnScreen.waitUntil("the form closes") { activity.isFinishing }
            }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // The form hands back the booking's id under the data extra; the -1 default makes a
            // missing extra fail.
            assertEquals(id, scenario.result.resultData.getIntExtra("data", -1))
        }
        assertEquals("cancelled", driver.call("GET", "api/v4/users/bookings/$id")!!.getAsJsonObject("data")["status"].asString)
    }
}
