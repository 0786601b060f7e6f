package com.soldevex.feature.checkout.ui.activity

import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout5.PreBookCheckoutFormModel
import checkout.model2.CheckoutContractModel
import checkout.model2.CheckoutEnd
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.jp.R
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Booking in advance: the checkout opened with what a listing's "Book" hands it (listing, start and end) shows the
 * listing and the chosen times, prices them on the server and picks the driver's vehicle and card; paying (terms
 * agreed) makes the booking on the server.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PreBookCheckoutTest {

    @Test
    fun paysAndTheBookingIsMade() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val start = DateTime.now().plusHours(2).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
        val form = PreBookCheckoutFormModel(1001, null, start, CheckoutEnd.EndDateTime(start.plusHours(3)))
        val intent = PreBookCheckoutActivity.PreBookCheckoutActivityContract().createIntent(app, CheckoutContractModel(form))

        ActivityScenario.launch<PreBookCheckoutActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val model = activity.viewModel.checkoutSummary
                OnScreen.waitUntil("the checkout is priced with the driver's vehicle and card", { model.value }) {
                    model.value?.summaryData?.quoteId != null && model.value?.vehicle != null && model.value?.paymentMethod != null
                }
                val texts = OnScreen.viewTexts(root)
                assertTrue(texts.toString(), texts.contains("Baker Street Car Park") && texts.any { it.startsWith("3 hours") })
                // 3 hours at the seed listing's hourly rate, as the server priced them.
                assertEquals("£10.50", model.value!!.summaryData!!.price!!.formatted)
                assertEquals("AB12CDE", model.value!!.vehicle!!.registration)

                AppRun.backend().setPaymentsSucceed(true)
                activity.findViewById<View>(R.id.action_button2).performClick()
                OnScreen.idle(3)
                OnScreen.clickView("Agree and continue")
                OnScreen.waitUntil("the booking is made", { OnScreen.viewTexts() }) {
                    driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data").size() == 1
                }
                println("AFTER " + activity.isFinishing + " " + OnScreen.viewTexts())
            }
        }
    }
}
