package com.soldevex.feature.checkout.ui.activity

import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout5.PreBookCheckoutFormModel
import checkout.model2.CheckoutContractModel
import checkout.model2.CheckoutEnd
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.jp.R
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
        System.setProperty("app.referral.baseUrl", AppRun.backend().baseUrl())
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val start = DateTime.now().plusHours(2).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
        val form = PreBookCheckoutFormModel(1001, null, start, CheckoutEnd.EndDateTime(start.plusHours(3)))
        val intent = PreBookCheckoutActivity.PreBookCheckoutActivityContract().createIntent(app, CheckoutContractModel(form))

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
