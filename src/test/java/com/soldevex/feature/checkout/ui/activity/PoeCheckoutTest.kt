package com.soldevex.feature.checkout.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.binding.CheckoutFragmentBinding
import app.ui.binding.SessionTimesBinding
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.checkout.concessions.ui.ConcessionMembershipActivity
import com.soldevex.feature.listing.FromSearch
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pay on exit: picking a pay-on-exit car park in home's drive-up search (the location-id keypad) opens this checkout, which selects the driver's (primary)
 * vehicle and offers the card; the voucher row's scan button opens the scanner (after the camera is allowed), which first
 * comes back without a code, so the ticket's code is typed in the manual entry; the
 * entry and exit times are set through the date picker that each date field opens; the server prices the stay, Pay
 * asks to confirm the booking (its title, message and buttons) and paying makes the booking, which the server charges to the card and records as a pay-on-exit booking with the ticket's code;
 * the checkout finishes with it, and the drive-up search opens the booking's details.
 * The car park's National Trust concession shows its add-membership row, whose button (and nothing by itself) opens the
 * membership screen. The final price row's info opens its sheet. A guest's vehicle and payment fields are off.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PoeCheckoutTest {

    @Test
    fun aTypedTicketCodeAndThePickedStayArePaid() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE"); smsPreferencesSaved() }
        // The keypad's location id 1008: Temple Gate Car Park, a pay-on-exit car park.
        val checkout = FromSearch.driveUpKeypad(app, "1008", "Temple Gate")
        assertEquals(PoeCheckoutActivity::class.java.name, checkout.component!!.className)

        ActivityScenario.launch<PoeCheckoutActivity>(checkout).use { scenario ->
            scenario.onActivity { activity ->
                OnScreen.waitUntil("the card is offered", { OnScreen.viewTexts() }) { OnScreen.viewTexts().contains("VISA •••• 4242") }
                val fragment = activity.supportFragmentManager.primaryNavigationFragment!!
                    .childFragmentManager.fragments.first() as PoeCheckoutFragment
                OnScreen.waitUntil("the vehicle is selected", { fragment.viewModel.checkoutSummary.value }) {
                    fragment.viewModel.checkoutSummary.value?.vehicle?.registration?.replace(" ", "") == "AB12CDE"
                }
                // The car park takes no auto-pay: its opt-in is hidden.
                assertEquals(View.GONE, fragment.binding.autoPayField.root.visibility)
                // The voucher row's scan button asks for the camera; once allowed the scanner opens and comes back
                // without a code, so the manual entry opens, where the ticket's code is typed by hand.
                activity.findViewById<View>(R.id.primary_button).performClick()
                OnScreen.idle(2)
                var ask = shadowOf(activity).lastRequestedPermission
                assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0])
                // Refused first: the screen's dialog says why (its message 2132084475), and its button asks again.
                shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
                shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", ask.requestCode, Activity.RESULT_OK, Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, ask.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
                OnScreen.waitUntil("the refusal's message", { OnScreen.dialogTexts() }) {
                    app.getString(R.string.camera_permission_rationale_message) in OnScreen.dialogTexts()
                }
                assertTrue(OnScreen.clickView(app.getString(R.string.permission_dialog_allow)))
                ask = shadowOf(activity).lastRequestedPermission.also { assertTrue("the camera is asked again", it !== ask) }
                shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
                activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
                OnScreen.idle(2)
                shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
                OnScreen.idle(2)
                val entry = fragment.parentFragmentManager.fragments.last().requireView()
                OnScreen.type(OnScreen.edits(entry).first() as EditText, "TK-20931")
                entry.findViewById<View>(R.id.btn_action).performClick()
                OnScreen.waitUntil("the typed code is the barcode", { fragment.viewModel.checkoutSummary.value }) {
                    fragment.viewModel.checkoutSummary.value?.barcode == "TK-20931"
                }
                // The stay: the entry time and the exit time (filled in from the first summary), each confirmed in the date picker as it opens.
                val dates = DataBindingUtil.getBinding<CheckoutFragmentBinding>(fragment.requireView())!!.dateSelectorsLayout as SessionTimesBinding
                for (field in listOf(dates.startDateText, dates.endDateText)) {
                    field.performClick()
                    OnScreen.idle(2)
                    val picker = fragment.parentFragmentManager.findFragmentByTag("native_date_time_picker") as DialogFragment
                    picker.requireView().findViewById<View>(R.id.positive_button).performClick()
                    OnScreen.idle(2)
                }
                OnScreen.waitUntil("the stay is priced", { fragment.viewModel.checkoutSummary.value }) {
                    fragment.viewModel.checkoutSummary.value?.summaryData?.quoteId != null
                }
                AppRun.backend().setPaymentsSucceed(true)
                Cardinal.setServiceAvailable(true)
                try {
                    activity.findViewById<View>(R.id.action_button2).performClick()
                    // The car park takes neither late pay nor pay-anytime: Pay asks to confirm the booking first.
                    OnScreen.waitUntil("the booking is to be confirmed", { OnScreen.dialogTexts() }) {
                        app.getString(R.string.checkout_confirm_dialog_message) in OnScreen.dialogTexts()
                    }
                    assertEquals(listOf("Confirm booking", "Please confirm your booking details.", "Continue", "Not now"), OnScreen.dialogTexts())
                    OnScreen.clickView("Continue")
                    OnScreen.idle(3)
                    OnScreen.clickView("Agree and continue")
                    OnScreen.waitUntil("the stay is paid", { OnScreen.viewTexts() + OnScreen.dialogTexts() }) {
                        val made = driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data")
                        made.size() == 1 && driver.call("GET", "api/v5/bookings/${made[0].asJsonObject["id"].asInt}/payments")
                            .toString().contains("4242")
                    }
                    // The server records a pay-on-exit booking that keeps the ticket's code.
                    val made = driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data")[0].asJsonObject
                    assertEquals("PAY_ON_EXIT", made["type"].asString)
                    assertEquals("TK-20931", driver.call("GET", "api/v4/users/bookings/${made["id"].asInt}")!!["data"].asJsonObject["barcode"].asString)
                    // The checkout finishes with the booking; the drive-up search it returns to opens the booking's details.
                    OnScreen.waitUntil("the checkout finishes", { OnScreen.viewTexts() }) { activity.isFinishing }
                    val opened = FromSearch.openedBooking(checkout, activity)
                    assertEquals(DriverBookingDetailsActivity::class.java.name, opened?.component?.className)
                    assertEquals(made["id"].asInt, opened?.getIntExtra("extra_booking_made_id", -1))
                } finally {
                    Cardinal.setServiceAvailable(false)
                    AppRun.backend().setPaymentsSucceed(false)
                }
            }
        }
    }

    @Test
    fun anApplicableConcessionOffersItsMembershipWithoutOpeningIt() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE"); smsPreferencesSaved() }
        templeGate(app) { activity, fragment ->
            val row = fragment.binding.addMembershipLayout
            OnScreen.waitUntil("the add-membership row shows", { OnScreen.viewTexts() }) {
                row.root.visibility == View.VISIBLE && row.titleView.text.toString() == "National Trust"
            }
            // Opening the checkout does not finish it.
            assertFalse(activity.isFinishing)
            fun opened() = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent.component?.className }.toList()
            assertFalse(ConcessionMembershipActivity::class.java.name in opened())
            row.actionButton.performClick()
            OnScreen.idle()
            assertTrue(ConcessionMembershipActivity::class.java.name in opened())
        }
    }

    @Test
    fun aBreakdownRowsInfoOpensItsSheet() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE"); smsPreferencesSaved() }
        templeGate(app) { _, fragment ->
            val info = { OnScreen.all(fragment.binding.itemList).firstOrNull { it.id == R.id.checkout_info_icon && it.isShown } }
            OnScreen.waitUntil("the final price row offers its info", { OnScreen.viewTexts(fragment.binding.itemList) }) { info() != null }
            info()!!.performClick()
            OnScreen.idle(2)
            assertTrue(OnScreen.dialogTexts().toString(), app.getString(R.string.final_price_info_title) in OnScreen.dialogTexts())
        }
    }

    @Test
    fun aGuestsVehicleAndPaymentFieldsAreOff() {
        val app = AppRun.start()
        templeGate(app) { _, fragment ->
            val vm = fragment.viewModel
            // Signed out, with no Google Pay: neither the vehicle nor the payment field can be used.
            OnScreen.waitUntil("both fields are off", { vm.vehicleFieldViewModel.stateLiveData.value to vm.paymentFieldViewModel.paymentState.value }) {
                vm.vehicleFieldViewModel.stateLiveData.value?.isDisabled == true && vm.paymentFieldViewModel.paymentState.value?.isDisabled == true
            }
        }
    }

    @Test
    fun anInterruptedCameraRequestIsTakenAsARefusal() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE"); smsPreferencesSaved() }
        templeGate(app) { activity, _ ->
            OnScreen.waitUntil("the voucher row", { OnScreen.viewTexts() }) { activity.findViewById<View>(R.id.primary_button)?.isShown == true }
            activity.findViewById<View>(R.id.primary_button).performClick()
            OnScreen.idle(2)
            val ask = shadowOf(activity).lastRequestedPermission
            // The request is interrupted: both result arrays come back empty, and the screen's dialog says why.
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
            shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", ask.requestCode, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, emptyArray<String>())
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(0)))
            OnScreen.waitUntil("the refusal's message", { OnScreen.dialogTexts() }) {
                app.getString(R.string.camera_permission_rationale_message) in OnScreen.dialogTexts()
            }
        }
    }

    /** Temple Gate's checkout as the keypad opens it; [block] runs on the screen and its checkout fragment. */
    private fun templeGate(app: Application, block: (PoeCheckoutActivity, PoeCheckoutFragment) -> Unit) =
        ActivityScenario.launch<PoeCheckoutActivity>(FromSearch.driveUpKeypad(app, "1008", "Temple Gate")).use { scenario ->
            scenario.onActivity { activity ->
                block(activity, activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as PoeCheckoutFragment)
            }
        }
}
