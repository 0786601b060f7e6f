package com.soldevex.feature.checkout.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dialog5.LoadingDialog
import checkout.model2.CheckoutContractResult
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.listing.FromSearch
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Booking in advance, from home (the Events card's search, a listing's marker, its details' "Book"): the checkout
 * shows the listing and the chosen times, the driver's vehicle and card, and the price the server quotes for
 * them on the pay button; that summary asks for the SMS preferences, which open. (Paying goes through the card's 3-D Secure set-up, whose stand-in answers "not available".)
 * A paid checkout asks the driver without a phone number for one, then finishes with the booking, whose details the
 * search screen opens; a declined payment shows the decline and leaves no loader.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PreBookCheckoutTest {

    @Test
    fun showsTheTimesVehicleCardAndPriceAndPayingMakesTheBooking() {
        val app = AppRun.start()
        // From home: the Baker Street car park among the parking at the boat race's venue, for its two hours.
        val details = FromSearch.details(app, "Thames", "Thames Boat Race at Putney Embankment", 1001)
        OnScreen.waitUntil("the listing shows", { OnScreen.viewTexts(details.window.decorView) }) {
            OnScreen.viewTexts(details.window.decorView).contains("Baker Street Car Park")
        }
        // Signed in once the details show (a signed-in driver's home showed no Events card under Robolectric).
        // The car is already parked there on a booking running now (a booking made twice by mistake).
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE"); book(1001, startsInMinutes = -30) }
        assertTrue(OnScreen.clickView("Book now"))
        val intent = shadowOf(details).nextStartedActivityForResult.intent

        ActivityScenario.launch<PreBookCheckoutActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // 2 hours at the seed listing's hourly rate, as the server priced them.
                OnScreen.waitUntil("the pay button shows the price", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).contains("Book and pay £7.00")
                }
                // The priced summary asks for the SMS preferences (the driver has saved none): their screen opens.
                assertEquals(SmsPreferencesActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
                // Before it, the last screen started is the checkout itself: loading it opened no other (no web page).
                assertEquals(PreBookCheckoutActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
                val texts = OnScreen.viewTexts(root)
                assertTrue(texts.toString(), texts.contains("Baker Street Car Park") && texts.any { it.startsWith("2 hours") })
                assertTrue(texts.toString(), texts.contains("AB12CDE Ford") && texts.contains("VISA •••• 4242"))
                // The title names the checkout, and the signed-in driver is not asked to log in.
                assertTrue(texts.toString(), texts.contains("Checkout") && !texts.contains("Log in"))
                // The phone's dialling code shows as its dial code, the default one and one picked from the dropdown.
                val code = activity.findViewById<AutoCompleteTextView>(R.id.dropdown)
                assertEquals("+44", code.text.toString())
                code.showDropDown(); shadowOf(activity.application).latestListPopupWindow.performItemClick(1)
                assertEquals("+353", code.text.toString())

                AppRun.backend().setPaymentsSucceed(true)
                Cardinal.setServiceAvailable(true)
                try {
                    activity.findViewById<View>(R.id.action_button2).performClick()
                    OnScreen.idle(3)
                    OnScreen.clickView("Agree and continue")
                    // The checkout sees the running booking of the same car there and asks to check; the driver goes on.
                    OnScreen.waitUntil("the warning shows", { OnScreen.viewTexts() }) {
                        OnScreen.viewTexts().contains(activity.getString(R.string.pre_checkout_warning_title))
                    }
                    OnScreen.clickView(activity.getString(R.string.pre_checkout_warning_continue))
                    OnScreen.waitUntil("the booking is made", { OnScreen.viewTexts() }) {
                        driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data").size() == 2
                    }
                    // The checkout finishes with the new booking, which the listing's details hand on (and close).
                    leaveThePhoneScreen(activity)
                    OnScreen.waitUntil("the checkout finishes", { OnScreen.viewTexts() }) { activity.isFinishing }
                    val made = driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data").maxOf { it.asJsonObject["id"].asInt }
                    assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
                    shadowOf(details).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
                    assertTrue(details.isFinishing)
                    assertEquals(made, shadowOf(details).resultIntent.getParcelableExtra<CheckoutContractResult>("extra_data")?.bookingId)
                    // The search screen the details came from opens the new booking's details.
                    val opened = FromSearch.openedBooking(details.intent, details)
                    assertEquals(DriverBookingDetailsActivity::class.java.name, opened?.component?.className)
                    assertEquals(made, opened?.getIntExtra("extra_booking_made_id", -1))
                } finally {
                    Cardinal.setServiceAvailable(false)
                    AppRun.backend().setPaymentsSucceed(false)
                }
            }
        }
    }

    @Test
    fun aDeclinedPaymentShowsTheDeclineAndNoLoader() {
        val app = AppRun.start()
        val details = FromSearch.details(app, "Thames", "Thames Boat Race at Putney Embankment", 1001)
        OnScreen.waitUntil("the listing shows", { OnScreen.viewTexts(details.window.decorView) }) {
            OnScreen.viewTexts(details.window.decorView).contains("Baker Street Car Park")
        }
        SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE"); smsPreferencesSaved() }
        assertTrue(OnScreen.clickView("Book now"))
        ActivityScenario.launch<PreBookCheckoutActivity>(shadowOf(details).nextStartedActivityForResult.intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("the pay button shows the price", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).contains("Book and pay £7.00")
                }
                // The backend declines the card (its default answer).
                Cardinal.setServiceAvailable(true)
                try {
                    activity.findViewById<View>(R.id.action_button2).performClick()
                    OnScreen.idle(3)
                    OnScreen.clickView("Agree and continue")
                    OnScreen.waitUntil("the decline shows", { OnScreen.dialogTexts() }) {
                        "Your payment was declined by the card issuer" in OnScreen.dialogTexts()
                    }
                    assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
                    assertFalse(activity.isFinishing)
                    assertTrue(OnScreen.viewTexts(root).toString(), OnScreen.viewTexts(root).contains("Book and pay £7.00"))
                } finally {
                    Cardinal.setServiceAvailable(false)
                }
            }
        }
    }
}

/** After a booking, the checkout asks a driver who has no phone number for one (its screen opens); the driver goes back. */
internal fun leaveThePhoneScreen(checkout: Activity) {
    var phone: Intent? = null
    OnScreen.waitUntil("the phone screen opens", { OnScreen.viewTexts() }) {
        phone = phone ?: shadowOf(checkout).nextStartedActivityForResult?.intent
            ?.takeIf { it.component?.className == UserManagementActivity::class.java.name }
        phone != null
    }
    shadowOf(checkout).receiveResult(phone, Activity.RESULT_CANCELED, null)
}
