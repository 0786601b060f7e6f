/*
 * Two Robolectric tests book listing 1001 in advance and pay with Google Pay, starting from the
 * listing's details reached through the search. Each signs in a new driver who has a vehicle and
 * no card, sets the wallet account's holder, email and billing postcode, taps Book now, and
 * launches the PreBookCheckoutActivity from the intent the details started for a result. The first
 * makes payments succeed and turns on Cardinal's service, then pays and checks the server's
 * booking and the checkout's parsed result. The second leaves the postcode empty and waits for the
 * checkout's bottom sheet. Each test resets in a finally block the switches it set, so a failed
 * assertion still restores them.
 */
package com.soldevex.feature.checkout.ui.activity

import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.google.android.gms.wallet.PaymentsClient
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.listing.FromSearch
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Booking in advance paid with Google Pay, from home (as PreBookCheckoutTest): a driver with a vehicle and no card, whose
 * Google account's wallet holds a card, pays with Google Pay; the wallet's token becomes the driver's Google Pay payment
 * source (Google's test Visa) that pays for the booking (3-D Secure set-up switched on as in PreBookCheckoutTest); the checkout finishes with it.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class GooglePayCheckoutTest {
    @Test
    fun payingWithGooglePayMakesTheBookingPaidFromTheWallet() {
        val app = AppRun.start()
        val details = FromSearch.details(app, "Thames", "Thames Boat Race at Putney Embankment", 1001)
        // Waiting for the listing's name makes sure the details have loaded before Book now is
        // looked for on screen.
        OnScreen.waitUntil("the listing shows", { OnScreen.viewTexts(details.window.decorView) }) {
            OnScreen.viewTexts(details.window.decorView).contains("Baker Street Car Park")
        }
        // Only a vehicle is posted, with no card; the wait in the checkout then expects Google Pay
        // to be the payment method.
        val driver = SignedIn.newDriver(app) { call("POST", "api/v4/users/vehicles", """{"registration":"AB12 CDE"}""") }
        PaymentsClient.setWalletAccount("Ada Lane", driver.email, "SW15 1LB")
        // Server payments succeed and Cardinal's service answers, so the 3-D Secure set-up can go
        // through; both are switched off again in the finally block.
        AppRun.backend().setPaymentsSucceed(true)
        Cardinal.setServiceAvailable(true)
        try {
            // check throws if no Book now view was clicked, so the test stops here and does not
            // read a started activity that was never started.
            check(OnScreen.clickView("Book now"))
            ActivityScenario.launch<PreBookCheckoutActivity>(shadowOf(details).nextStartedActivityForResult.intent).use { it.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("Google Pay is the payment method", { OnScreen.viewTexts(root) }) {
                    // The pay button must show the £7.00 price, and the payment method label is
                    // matched ignoring case.
                    OnScreen.viewTexts(root).let { texts -> "Book and pay £7.00" in texts && texts.any { it.equals("Google Pay", true) } }
                }
                activity.findViewById<View>(R.id.action_button2).performClick()
                OnScreen.idle(3)
                OnScreen.clickView("Agree and continue")
                // made() asks the server again on each call, so the wait sees the booking as soon
                // as it is created.
                fun made() = driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data")
                OnScreen.waitUntil("the booking is made", { made() }) { made().size() == 1 }
                val source = made()[0].asJsonObject.getAsJsonObject("payment_source").getAsJsonObject("data")
                // The card type and last four digits are joined, so one assertion checks both, for
                // example "Google Pay" and "1111".
                assertEquals("Google Pay 1111", source["card_type"].asString + " " + source["last_four"].asString)
                // The checkout finishes with the booking, as the listing's details read its result.
                leaveThePhoneScreen(activity)
                OnScreen.waitUntil("the checkout finishes", { OnScreen.viewTexts() }) { activity.isFinishing }
                // The contract reads the result code and intent as the listing's details would,
                // and its booking id must equal the id the server reports.
                val result = PreBookCheckoutActivity.PreBookCheckoutActivityContract()
                    .parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
                assertEquals(made()[0].asJsonObject["id"].asInt, result?.bookingId)
            } }
        } finally {
            // The resets run in the reverse order of the set-up above.
            Cardinal.setServiceAvailable(false)
            AppRun.backend().setPaymentsSucceed(false)
            PaymentsClient.setWalletAccount(null, null, null)
        }
    }

    @Test
    fun aWalletCardWithoutAPostcodeAsksForOne() {
        val app = AppRun.start()
        val details = FromSearch.details(app, "Thames", "Thames Boat Race at Putney Embankment", 1001)
        // This test reaches the same listing as the one above, so the same name shows that the
        // details have loaded.
        OnScreen.waitUntil("the listing shows", { OnScreen.viewTexts(details.window.decorView) }) {
            OnScreen.viewTexts(details.window.decorView).contains("Baker Street Car Park")
        }
        val driver = SignedIn.newDriver(app) { call("POST", "api/v4/users/vehicles", """{"registration":"AB12 CDE"}""") }
        // The wallet's card carries no billing postcode, so the checkout asks for one.
        PaymentsClient.setWalletAccount("Ada Lane", driver.email, "")
        try {
            check(OnScreen.clickView("Book now"))
            ActivityScenario.launch<PreBookCheckoutActivity>(shadowOf(details).nextStartedActivityForResult.intent).use { it.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("Google Pay is the payment method", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).any { it.equals("Google Pay", true) }
                }
                activity.findViewById<View>(R.id.action_button2).performClick()
                OnScreen.idle(3)
                OnScreen.clickView("Agree and continue")
                // The comparison with true also covers a bottom sheet that is still null.
                OnScreen.waitUntil("the postcode is asked for", { OnScreen.viewTexts() }) { activity.bottomSheet?.isShowing == true }
            } }
        } finally {
            PaymentsClient.setWalletAccount(null, null, null)
        }
    }
}
