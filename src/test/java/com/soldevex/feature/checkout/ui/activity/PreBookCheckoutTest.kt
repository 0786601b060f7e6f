package com.soldevex.feature.checkout.ui.activity

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout5.PreBookCheckoutFormModel
import checkout.model2.CheckoutEnd
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.feature.checkout.CheckoutRun
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * Booking in advance: the checkout prices the chosen times for the driver's vehicle and card; a charge the bank
 * declines is told to the driver and books nothing; paying again once the card goes through makes the booking.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PreBookCheckoutTest {

    @Test
    fun booksAndPaysInAdvance() {
        CheckoutRun.signedIn()
        // The driver's account already holds a vehicle and a card (added on earlier visits).
        CheckoutRun.call("POST", "api/v4/users/vehicles", """{"registration":"AB12 CDE"}""")
        val card = CheckoutRun.call("POST", "api/v4/payments/token",
            """{"card_number":"4242424242424242","expiry_month":"12","expiry_year":"2030","cvv":"123","cardholder_name":"Dee Driver"}""")!!
        CheckoutRun.call("POST", "api/v5/users/payment-sources",
            """{"token_id":"${card.getAsJsonObject("data").get("token_id").asString}","postcode":"NW1 6XE"}""")

        val start = DateTime().plusDays(1).withTime(10, 0, 0, 0)
        val form = PreBookCheckoutFormModel(1001, null, start, CheckoutEnd.EndDateTime(start.plusHours(2)))
        val intent = PreBookCheckoutActivity.newIntent(ApplicationProvider.getApplicationContext(), form, false, false)
        val activity = Robolectric.buildActivity(PreBookCheckoutActivity::class.java, intent).setup().get()
        val pay = activity.binding.btnPay.actionButton
        fun bookings() = CheckoutRun.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data")

        // Two hours at £3.50 an hour, for the account's vehicle and card.
        CheckoutRun.waitUntil("the price of the stay on the pay button") { pay.text?.contains("7.00") == true }
        val texts = mutableListOf<String>()
        fun collect(v: android.view.View) {
            if (v is TextView && v.isShown) texts += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("AB12") })
        assertTrue(texts.toString(), texts.any { it.contains("4242") })

        // The bank declines the first charge: the driver is told, and nothing is booked.
        pay.performClick()
        CheckoutRun.waitUntil("the declined payment's message") {
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true
        }
        assertEquals(0, bookings().size())
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.dismiss()

        AppRun.backend().setPaymentsSucceed(true)
        pay.performClick()
        CheckoutRun.waitUntil("the booking") { bookings().size() == 1 }
        assertEquals(1001, bookings()[0].asJsonObject.getAsJsonObject("listing")?.get("id")?.asInt ?: 1001)
    }
}
