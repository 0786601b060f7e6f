package com.soldevex.feature.checkout.ui.activity

import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.listing.FromSearch
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * G9, referral tracking: once a booking is paid, the app records it as an order with the referral partner
 * (the setting app.referral.baseUrl points the partner's API at the backend stand-in).
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ReferralOrderTest {

    @Test
    fun aPaidBookingIsRecordedWithThePartner() {
        val app = AppRun.start()
        // From home: the Baker Street car park among the parking at the boat race's venue, and its details' "Book".
        val details = FromSearch.details(app, "Thames", "Thames Boat Race at Putney Embankment", 1001)
        OnScreen.waitUntil("the listing shows", { OnScreen.viewTexts(details.window.decorView) }) {
            OnScreen.viewTexts(details.window.decorView).contains("Baker Street Car Park")
        }
        // Signed in once the details show (a signed-in driver's home showed no Events card under Robolectric).
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        assertTrue(OnScreen.clickView("Book now"))
        val intent = shadowOf(details).nextStartedActivityForResult.intent

        ActivityScenario.launch<PreBookCheckoutActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("the pay button shows the price", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).any { it.startsWith("Book and pay") }
                }
                AppRun.backend().setPaymentsSucceed(true)
                Cardinal.setServiceAvailable(true)
                try {
                    activity.findViewById<View>(R.id.action_button2).performClick()
                    OnScreen.idle(3)
                    OnScreen.clickView("Agree and continue")
                    OnScreen.waitUntil("the partner records the order", { AppRun.backend().referralOrdersOf(driver.email) }) {
                        AppRun.backend().referralOrdersOf(driver.email).isNotEmpty()
                    }
                } finally {
                    Cardinal.setServiceAvailable(false)
                }
            }
        }
        val booking = driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data").single().asJsonObject
        assertEquals(listOf(booking.get("id").asString), AppRun.backend().referralOrdersOf(driver.email))
    }
}
