/*
 * Builds a monthly booking over the backend API, then changes its card through the booking details
 * screen. The driver setup records the first card's id from addVehicleAndCard and adds a second
 * card through the token and payment-sources endpoints. Checkout quotes a start date with no end
 * and pays with the first card while the backend is set to let payments succeed. On screen, the
 * payment row's link opens the card picker, the other card is clicked, and the backend is polled
 * until the booking names that card.
 */
package com.soldevex.feature.bookings.ui.activity

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.payment.selection.PaymentSelectionDialog
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A monthly booking's payment method: the driver picks another of their cards on its details screen. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ChangeBookingPaymentTest {

    @Test
    fun aMonthlyBookingIsPaidFromTheCardPicked() {
        val app = AppRun.start()
        // Both are filled inside the setup block: the first card's id, kept as the string it is
        // sent as, and the second card's numeric id.
        var first = ""
        var other = 0
        val driver = SignedIn.newDriver(app) {
            first = addVehicleAndCard().second
            val token = call("POST", "api/v4/payments/token",
                """{"card_number":"5555555555554444","expiry_month":"11","expiry_year":"2034","cvv":"321","cardholder_name":"Ada Lane"}""")!!
            // The card token from the first call is exchanged for a stored payment source. That
            // source's id is the one the booking must end up with.
            other = data(call("POST", "api/v5/users/payment-sources", """{"token_id":"${data(token)["token_id"].asString}","postcode":"NW1 6XE"}""")!!)["id"].asInt
        }
        // A month at Baker Street from now (no end date: a monthly booking), paid by the first card.
        val quote = data(driver.call("POST", "api/v5/checkout/summary",
            """{"listing_id":1001,"vrm":"AB12 CDE","dates":[{"start_date":"${Instant.now().truncatedTo(ChronoUnit.MINUTES)}"}]}""")!!)["quote_id"].asString
        // The success switch is turned back off in finally, so it never outlives this checkout
        // even if the call throws.
        AppRun.backend().setPaymentsSucceed(true)
        val id = try {
            data(driver.call("POST", "api/v5/checkout", """{"quote_id":"$quote","payment_source_id":$first}""")!!)["booking_id"].asInt
        } finally {
            AppRun.backend().setPaymentsSucceed(false)
        }
        val intent = Intent(app, DriverBookingDetailsActivity::class.java).putExtra("extra_booking_made_id", id)
        ActivityScenario.launch<DriverBookingDetailsActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // The label comes from resources and is matched as a prefix, because the row's
                // text joins the label with its link word.
                val used = activity.getString(com.soldevex.jp.R.string.payment_method_used_label)
                OnScreen.waitUntil("the booking shows", { OnScreen.viewTexts(root) }) { "Baker Street Car Park" in OnScreen.viewTexts(root) }
                // The "change" link under the payment method opens the choice of the driver's cards.
                OnScreen.clickView(OnScreen.viewTexts(root).first { it.startsWith(used) })
                // The picker is looked up by its fragment tag on each call, so rows() stays empty
                // until the dialog exists and has a view.
                fun rows() = (activity.supportFragmentManager.findFragmentByTag("select_payment_method_dialog_fragment") as PaymentSelectionDialog?)
                    ?.view?.let { OnScreen.viewTexts(it) }.orEmpty()
                // Both cards must be listed before clicking: the first card's row shows 4242 and
                // the new card's shows 4444.
                OnScreen.waitUntil("both cards are offered", { rows() }) { rows().any { "4242" in it } && rows().any { "4444" in it } }
                OnScreen.clickView(rows().first { "4444" in it })
                // Polls the server rather than the screen, because only the booking's
                // payment_method id proves the change reached the backend.
                OnScreen.waitUntil("the booking is paid by the other card", { driver.call("GET", "api/v4/users/bookings/$id") }) {
                    data(driver.call("GET", "api/v4/users/bookings/$id")!!).getAsJsonObject("payment_method")["id"].asInt == other
                }
            }
        }
    }

    /**
     * Some answers wrap their payload in a data object and some do not. This returns the inner
     * object when present, else the answer itself.
     */
    private fun data(answer: com.google.gson.JsonObject) = answer.getAsJsonObject("data") ?: answer
}
