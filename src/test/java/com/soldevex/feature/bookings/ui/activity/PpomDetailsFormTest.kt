/*
 * Tests PpomDetailsFormActivity, the insurance details form, from two entry points. The first is
 * the insurance banner on a booking's details screen, whose recorded intent is relaunched. The
 * second is a direct launch with a PpomDetailsFormInput built from the Booking that the checkout
 * repository loads. Every test books listing 1001 for a new driver with a vehicle and card. Form
 * submits are driven by typing into the form's edit fields by index. The backend's payment and
 * reachability switches are flipped only around the tap and set back in finally blocks.
 */
package com.soldevex.feature.bookings.ui.activity

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.AppComponent
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.bookings.data.model.domain.soldevex.PpomDetailsFormInput
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The insurance banner of an insurable booking's details opens the post-booking details form with no expiry: its
 * complete screen shows the booking's start and end. With an expiry (the insurance window; no screen of the app opens
 * the form with one), the insurance form: the details given cover the booking. The breakdown lists the insurance's fees
 * and total.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PpomDetailsFormTest {

    @Test
    fun theBookingDetailsInsuranceBannerOpensTheFormWithTheBookingsStartAndEnd() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001, startsInMinutes = 60) // upcoming, not insured: insurable
        // The details screen takes the booking id under this extra key, the same key the bookings
        // list test checks on its tap.
        val details = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
        // This first scenario closes before the form is launched; the intent the banner started is
        // read from the shadow afterwards.
        ActivityScenario.launch<DriverBookingDetailsActivity>(details).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // Labels come from string resources, so the test follows the app's wording instead
                // of literals.
                val insurance = activity.getString(com.soldevex.core.R.string.title_insurance)
                OnScreen.waitUntil("the insurance banner shows", { OnScreen.viewTexts(root) }) { insurance in OnScreen.viewTexts(root) }
                OnScreen.clickView(insurance)
            }
        }
        // Read without waiting, after the details scenario has closed; if the tap started nothing
        // this is null, and the next line fails the test.
        val form = shadowOf(app).nextStartedActivity
        assertEquals(PpomDetailsFormActivity::class.java.name, form.component?.className)
        // The recorded intent is relaunched unchanged, so the form gets exactly the extras the
        // banner sent.
        ActivityScenario.launch<PpomDetailsFormActivity>(form).use { scenario ->
            scenario.onActivity { activity ->
                val start = activity.getString(com.soldevex.core.R.string.insurance_row_booking_from)
                val end = activity.getString(com.soldevex.core.R.string.insurance_row_booking_to)
                // containsAll needs a view whose whole text equals each label, not one that merely
                // contains it.
                OnScreen.waitUntil("the booking's start and end show", { OnScreen.viewTexts(activity.window.decorView) }) {
                    OnScreen.viewTexts(activity.window.decorView).containsAll(listOf(start, end))
                }
                assertTrue("the card paid with shows", OnScreen.viewTexts(activity.window.decorView).any { "4242" in it })
            }
        }
    }

    @Test
    fun theInsuranceFormCoversTheBookingWithTheDetailsGiven() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001, startsInMinutes = 60)
        var booking: Booking? = null
        (app.generatedComponent() as AppComponent).checkoutRepository.get().getBookingDetails(id, true) { booking = it }
        OnScreen.waitUntil("the booking loads", { booking }) { booking != null }

        // Billed, with an expiry 15 * 60_000 ms (15 minutes) from now, this is the insurance form
        // case from the class comment, finished with the finish button.
        val input = PpomDetailsFormInput(booking!!, isAlreadyBilled = true, expiresTimestamp = System.currentTimeMillis() + 15 * 60_000)
        ActivityScenario.launch<PpomDetailsFormActivity>(Intent(app, PpomDetailsFormActivity::class.java).putExtra("form_input", input)).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // The form counts as ready once some edit field's whole text is the driver's name,
                // filled in from the booking.
                OnScreen.waitUntil("the form shows the driver's name", { OnScreen.viewTexts(root) }) { "Ada" in OnScreen.edits(root).map { it.text.toString() } }
                // Date of birth (day, month, year), first address line, city, postcode.
                val fields = OnScreen.edits(root)
                assertTrue("every field takes typing", fields.none { it.inputType == android.text.InputType.TYPE_NULL })
                // Fields are addressed by their index in OnScreen.edits; indexes 0, 1 and 6 are
                // left as they are.
                listOf(2 to "7", 3 to "3", 4 to "1985", 5 to "1 Baker Street", 7 to "London", 8 to "NW1 6XE").forEach { (i, text) -> OnScreen.type(fields[i], text) }
                // Payments succeed only inside the try; the finally block turns them off again
                // even when the wait times out, so other tests do not see the switch on.
                AppRun.backend().setPaymentsSucceed(true)
                try {
                    OnScreen.clickView(activity.getString(com.soldevex.core.R.string.insurance_form_button__finish))
                    val added = activity.getString(com.soldevex.core.R.string.insurance_form_text__success)
                    OnScreen.waitUntil("the insurance is added", { OnScreen.viewTexts(root) }) { added in OnScreen.viewTexts(root) }
                } finally {
                    AppRun.backend().setPaymentsSucceed(false)
                }
                // The backend's own record of the booking must now be insured, beyond the success
                // text on screen.
                assertTrue(driver.call("GET", "api/v4/users/bookings/$id")!!.getAsJsonObject("data")["is_insured"].asBoolean)
            }
        }
    }

    @Test
    fun anInsuranceCheckoutThatCannotReachTheServerSaysSo() =
        // First address line, city, postcode.
        submitWithoutTheServerAndSeeTheFailure(billed = false, startsInDays = 12, listOf(5 to "1 Baker Street", 7 to "London", 8 to "NW1 6XE"), com.soldevex.core.R.string.insurance_form_button__update_booking)

    @Test
    fun anInsuranceFormForABilledBookingThatCannotReachTheServerSaysSo() =
        // Date of birth (day, month, year), first address line, city, postcode.
        submitWithoutTheServerAndSeeTheFailure(billed = true, startsInDays = 13, listOf(2 to "7", 3 to "3", 4 to "1985", 5 to "1 Baker Street", 7 to "London", 8 to "NW1 6XE"), com.soldevex.core.R.string.insurance_form_button__finish)

    /** Fills the form of a booking [startsInDays] ahead, then taps [button] without internet: the screen says it failed. */
    private fun submitWithoutTheServerAndSeeTheFailure(billed: Boolean, startsInDays: Long, typed: List<Pair<Int, String>>, button: Int) {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        // Days are turned into minutes, so 12 days becomes 12 * 24 * 60 = 17280 minutes.
        val id = driver.book(1001, startsInMinutes = startsInDays * 24 * 60L)
        var booking: Booking? = null
        (app.generatedComponent() as AppComponent).checkoutRepository.get().getBookingDetails(id, true) { booking = it }
        OnScreen.waitUntil("the booking loads", { booking }) { booking != null }

        // Uses the same 15-minute expiry as the success test; billed alone picks the form variant
        // and so which fields and button apply.
        val input = PpomDetailsFormInput(booking!!, isAlreadyBilled = billed, expiresTimestamp = System.currentTimeMillis() + 15 * 60_000)
        ActivityScenario.launch<PpomDetailsFormActivity>(Intent(app, PpomDetailsFormActivity::class.java).putExtra("form_input", input)).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("the form shows the driver's name", { OnScreen.viewTexts(root) }) { "Ada" in OnScreen.edits(root).map { it.text.toString() } }
                val fields = OnScreen.edits(root)
                typed.forEach { (i, text) -> OnScreen.type(fields[i], text) }
                // The backend becomes unreachable only after typing and before the tap, so just
                // the submit's request fails; finally makes it reachable again.
                AppRun.backend().setReachable(false)
                try {
                    OnScreen.clickView(activity.getString(button))
                    // Any dialog text counts as the failure being shown; its content is not
                    // checked.
                    OnScreen.waitUntil("the failure shown", { OnScreen.dialogTexts() }) { OnScreen.dialogTexts().isNotEmpty() }
                } finally {
                    AppRun.backend().setReachable(true)
                }
            }
        }
    }

    @Test
    fun theBreakdownListsTheInsuranceFeesAndTotal() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard() }
        val id = driver.book(1001, startsInMinutes = 60)
        var booking: Booking? = null
        (app.generatedComponent() as AppComponent).checkoutRepository.get().getBookingDetails(id, true) { booking = it }
        OnScreen.waitUntil("the booking loads", { booking }) { booking != null }
        // The expected amounts come from the backend's price endpoint for this booking, so no
        // price is written into the test; each fee is an object whose formatted string is what the
        // screen must show.
        val price = driver.call("GET", "api/v5/insurance/$id/price")!!.getAsJsonObject("data")
        fun formatted(key: String) = price.getAsJsonObject(key)["formatted"].asString

        // Built from the booking alone, leaving the other PpomDetailsFormInput parameters at their
        // defaults.
        val input = PpomDetailsFormInput(booking!!)
        ActivityScenario.launch<PpomDetailsFormActivity>(Intent(app, PpomDetailsFormActivity::class.java).putExtra("form_input", input)).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // Each label and each formatted amount is its own expected text, matched as a
                // whole view text.
                val rows = listOf("Insurance fee", formatted("insurance_fee"), "Insurance premium fee", formatted("insurance_premium_fee"),
                    "Total", formatted("total_fee"))
                OnScreen.waitUntil("the fee rows and total show", { OnScreen.viewTexts(root) }) { OnScreen.viewTexts(root).containsAll(rows) }
            }
        }
    }
}
