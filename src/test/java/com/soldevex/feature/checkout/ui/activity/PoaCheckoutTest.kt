package com.soldevex.feature.checkout.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking.dialog.BeforeYouPayDialog
import app.ui.binding.ResultsBinding
import app.payment.selection.PoaDurationDialog
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.driveup.search.ui.view.SearchDriveUpActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.listing.FromSearch
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pay on arrival from home's drive-up keypad: the duration form closed, the stay is priced; the voucher row applies a
 * typed code, then a scanned one that it shows (none typed: the row's own mistake message on its field); paid, the
 * checkout finishes with the booking, whose details the drive-up search then opens. From a
 * search result, the details' book button asks before paying (before-you-pay dialog), then opens the drive-up search.
 * With every space taken, the checkout shows its no-availability banner.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PoaCheckoutTest {

    @Test
    fun payingOnArrivalFromTheDriveUpSearchMakesTheBooking() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        // The keypad's location id 1003: Canary Wharf EV Hub, drive-up with neither start-stop nor pay on exit.
        val intent = FromSearch.driveUpKeypad(app, "1003", "Canary Wharf")
        assertEquals(PoaCheckoutActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<PoaCheckoutActivity>(intent).use { scenario -> scenario.onActivity { activity ->
            OnScreen.idle(3)
            val form = activity.supportFragmentManager.findFragmentByTag("poa_checkout_overlay_dialog_fragment") as PoaDurationDialog
            OnScreen.first<ImageButton>(form.binding.toolbar).performClick()
            val priced = { OnScreen.viewTexts(activity.window.decorView).any { it.contains("£") } }
            OnScreen.waitUntil("the pay button shows the price", { OnScreen.viewTexts(activity.window.decorView) }, priced)
            // The voucher row: its scan button opens the scanner (cancelled here); a code typed by hand, then one scanned.
            val vm = activity.checkoutViewModel
            val quote = vm.checkoutSummary.value?.summaryData?.quoteId
            val voucher = (activity.getBinding2() as ResultsBinding).parkingVoucher
            voucher.primaryButton.performClick()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent())
            voucher.rightButton.performClick()
            // Apply with no code typed: the field shows the screen's own mistake message.
            voucher.leftButton.performClick()
            OnScreen.idle(2)
            assertEquals(activity.getString(R.string.this_coupon_not_valid), voucher.inputField.error?.toString())
            fun repriced(code: String, before: String?) = OnScreen.waitUntil("priced again with $code", { vm.checkoutSummary.value }) {
                val summary = vm.checkoutSummary.value
                summary?.parkingVoucherConcession?.code == code && vm.loadingState.value == false &&
                    summary?.summaryData?.quoteId.let { it != null && it != before }
            }
            OnScreen.type(voucher.inputField, "PV-4410")
            voucher.leftButton.performClick()
            repriced("PV-4410", quote)
            assertNull(voucher.inputField.error)
            // A scanned code replaces it, and the row shows the applied voucher's code.
            voucher.primaryButton.performClick()
            val scan = shadowOf(activity).nextStartedActivityForResult.intent
            shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "PV-5520"))
            repriced("PV-5520", vm.checkoutSummary.value?.summaryData?.quoteId)
            assertEquals("PV-5520", voucher.inputField.text.toString())
            AppRun.backend().setPaymentsSucceed(true)
            Cardinal.setServiceAvailable(true)
            try {
                activity.findViewById<View>(R.id.action_button2).performClick()
                OnScreen.idle(3)
                OnScreen.clickView("Agree and continue")
                OnScreen.waitUntil("the booking is made and paid", { OnScreen.viewTexts() + OnScreen.dialogTexts() }) {
                    val made = driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data")
                    made.size() == 1 && driver.call("GET", "api/v5/bookings/${made[0].asJsonObject["id"].asInt}/payments").toString().contains("4242")
                }
                // The checkout finishes with the new booking; the drive-up search it returns to opens the booking's details.
                OnScreen.waitUntil("the checkout finishes", { OnScreen.viewTexts() }) { activity.isFinishing }
                // (The EV hub's booking opens in the EV booking screen.)
                val opened = FromSearch.openedBooking(intent, activity)
                assertEquals(EvBookingDetailActivity::class.java.name, opened?.component?.className)
                assertEquals(driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data")[0].asJsonObject["id"].asInt,
                    opened?.getParcelableExtra<Booking>("booking")?.id)
            } finally {
                Cardinal.setServiceAvailable(false)
                AppRun.backend().setPaymentsSucceed(false)
            }
        } }
    }

    @Test
    fun aFullCarParkShowsItsNoAvailabilityBanner() {
        val app = AppRun.start()
        // The four spaces of Leeds Dock Drive-up (1007) are taken for the next hours by other drivers.
        repeat(4) { SignedIn.newDriver(app) { book(1007, hours = 4, vrm = "AB12 CD$it", payOnArrival = true) } }
        SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        ActivityScenario.launch<PoaCheckoutActivity>(FromSearch.driveUpKeypad(app, "1007", "Leeds")).use { scenario -> scenario.onActivity { activity ->
            OnScreen.idle(3)
            val form = activity.supportFragmentManager.findFragmentByTag("poa_checkout_overlay_dialog_fragment") as PoaDurationDialog
            OnScreen.first<ImageButton>(form.binding.toolbar).performClick()
            val texts = { OnScreen.viewTexts(activity.window.decorView) }
            OnScreen.waitUntil("the no-availability banner shows", texts) { activity.getString(R.string.checkout_error_during_parking) in texts() }
        } }
    }

    @Test
    fun bookingADriveUpSpaceFromTheSearchAsksBeforePaying() {
        val app = AppRun.start()
        val details = FromSearch.details(app, "Jazz", "Manchester Jazz Night", 1004)
        val texts = { OnScreen.viewTexts(details.window.decorView) }
        OnScreen.waitUntil("the listing shows", texts) { texts().contains("Piccadilly Station Garage") }
        // The bottom bar's book button (its label here is the listing's all-day deal).
        details.findViewById<View>(R.id.listing_primary_button).performClick()
        OnScreen.idle(3)
        val dialog = details.supportFragmentManager.findFragmentByTag("before_you_pay_dialog")
        assertTrue(dialog is BeforeYouPayDialog)
        assertEquals(listOf("Piccadilly Station Garage", "You will arrive parked", "L1004", "Book space L1004", "Find drive-ups", "Information"), OnScreen.viewTexts(dialog!!.requireView()))
        assertNull(shadowOf(details).peekNextStartedActivity())
        // Its find-drive-ups button goes on to the drive-up search (the on-demand flow is off), and the dialog closes.
        dialog.requireView().findViewById<View>(R.id.secondary_button).performClick()
        OnScreen.idle(3)
        assertEquals(SearchDriveUpActivity::class.java.name, shadowOf(details).nextStartedActivity.component?.className)
        assertNull(details.supportFragmentManager.findFragmentByTag("before_you_pay_dialog"))
    }
}
