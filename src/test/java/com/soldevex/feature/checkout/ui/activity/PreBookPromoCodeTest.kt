/*
 * Checks, under Robolectric, that a promo code redeemed from the drawer lowers both the
 * book-in-advance price and the amount charged. The test opens the car park's details, signs the
 * driver in, and then calls redeem, all before it taps "Book now". The checkout it then launches
 * is therefore priced with the promotion already on the account. Payment success and Cardinal
 * availability are switched on only around the pay tap and are switched back off in a finally
 * block.
 */
package com.soldevex.feature.checkout.ui.activity

import android.view.View
import androidx.core.view.GravityCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.widget.LabelledInputForm
import com.soldevex.feature.listing.FromSearch
import com.soldevex.feature.usermanagement.ui.activity.PromotionsActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A promo code at the book-in-advance checkout: the driver redeems it from the drawer's promotions (a mistyped code is
 * refused with the server's reason), then books from home as PreBookCheckoutTest does: the checkout's summary, priced
 * by the server with the driver's promotion, asks 10% less on the pay button, and the booking is charged that.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PreBookPromoCodeTest {

    private fun redeem(code: String, answer: String) {
        // Builds its own MainActivity, because the drawer holding the promotions item belongs to
        // this screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.binding.navigationMenu
        val promotions = main.getString(R.string.view_promocode_button)
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        OnScreen.waitUntil("the drawer's items", { menu.newItems }) { OnScreen.viewWithText(menu, promotions) != null }
        var row: View = OnScreen.viewWithText(menu, promotions)!!
        // The matched label may not take clicks itself, so the loop climbs its parents to the row
        // that has the listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        OnScreen.idle()
        // Under Robolectric the click only records the intent, so PromotionsActivity is built by
        // hand from that recorded intent.
        val a = Robolectric.buildActivity(PromotionsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        OnScreen.waitUntil("the code field", { OnScreen.viewTexts(a.window.decorView) }) { a.findViewById<View>(R.id.input_promo)?.isShown == true }
        // The first attempt types the code with every 'O' turned into '0' (WELCOME10 becomes
        // WELC0ME10), which the server refuses. The second attempt types the code itself. A code
        // with no 'O' is typed twice, and both attempts expect the answer.
        for (typed in listOf(code.replace('O', '0'), code)) {
            OnScreen.type(OnScreen.edits(a.findViewById<LabelledInputForm>(R.id.input_promo)).first(), typed)
            a.findViewById<View>(R.id.submit_button).performClick()
            // The refused attempt expects "The promo code WELC0ME10 is not valid", and the exact
            // code expects the answer the caller passes in.
            val expected = if (typed == code) answer else "The promo code $typed is not valid"
            OnScreen.waitUntil(expected, { OnScreen.dialogTexts() }) { OnScreen.dialogTexts().any { expected in it } }
            // Dismissing the dialog lets the next attempt's wait see only its own dialog.
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    @Test
    fun aRedeemedCodeTakesItsDiscountOffThePriceAndTheCharge() {
        val app = AppRun.start()
        val details = FromSearch.details(app, "Thames", "Thames Boat Race at Putney Embankment", 1001)
        OnScreen.waitUntil("the listing shows") { OnScreen.viewTexts(details.window.decorView).contains("Baker Street Car Park") }
        // smsPreferencesSaved keeps the checkout from opening the SMS preferences screen over
        // itself.
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE"); withVerifiedPhone("+447700900123"); smsPreferencesSaved() }
        // For the right code, the driver should see the app's own "promo code added" text.
        redeem("WELCOME10", details.getString(R.string.promo_code_added))

        OnScreen.clickView("Book now")
        // Launches the checkout from the intent the details screen started for a result.
        ActivityScenario.launch<PreBookCheckoutActivity>(shadowOf(details).nextStartedActivityForResult.intent).use { scenario ->
            scenario.onActivity { activity ->
                // £7.00 for the two hours, less the code's 10%.
                val root = activity.window.decorView
                OnScreen.waitUntil("the pay button shows the price", { OnScreen.viewTexts(root) }) { "Book and pay £6.30" in OnScreen.viewTexts(root) }
                // Payments succeed only while the booking is paid; the finally block restores the
                // failing default for later tests.
                AppRun.backend().setPaymentsSucceed(true)
                Cardinal.setServiceAvailable(true)
                try {
                    activity.findViewById<View>(R.id.action_button2).performClick()
                    OnScreen.idle(3)
                    OnScreen.clickView("Agree and continue")
                    // The booking counts as made once the driver's made bookings list holds
                    // exactly one entry.
                    OnScreen.waitUntil("the booking is made") { driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data").size() == 1 }
                } finally {
                    Cardinal.setServiceAvailable(false)
                    AppRun.backend().setPaymentsSucceed(false)
                }
                val booking = driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data")[0].asJsonObject
                // The charge the server records must equal the discounted price shown on the pay
                // button.
                assertEquals("£6.30", booking.getAsJsonObject("driver_price").getAsJsonObject("data").get("formatted").asString)
            }
        }
    }
}
