package com.soldevex.feature.checkout.ui.activity

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout5.PreBookCheckoutFormModel
import checkout.model2.CheckoutContractModel
import checkout.model2.CheckoutEnd
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Booking in advance, up to the pay button: the checkout opened with what a listing's "Book" hands it (listing, start
 * and end) shows the listing and the chosen times, prices them on the server (a quote to pay) and picks the driver's
 * vehicle and card.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PreBookCheckoutTest {

    @Test
    fun showsTheTimesAndPricesThemWithTheDriversVehicleAndCard() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val start = DateTime.now().plusHours(2).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
        val form = PreBookCheckoutFormModel(1001, null, start, CheckoutEnd.EndDateTime(start.plusHours(3)))
        val intent = PreBookCheckoutActivity.PreBookCheckoutActivityContract().createIntent(app, CheckoutContractModel(form))

        ActivityScenario.launch<PreBookCheckoutActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val viewModel = activity.viewModel
                OnScreen.waitUntil("the checkout is priced", { viewModel.checkoutSummary.value }) {
                    viewModel.checkoutSummary.value?.summaryData?.quoteId != null &&
                        viewModel.state2.value?.selectedVehicle != null &&
                        viewModel.paymentFieldViewModel.paymentState.value?.selectedPaymentMethod != null
                }
                val texts = OnScreen.viewTexts(root)
                assertTrue(texts.toString(), texts.contains("Baker Street Car Park") && texts.any { it.startsWith("3 hours") })
                // 3 hours at the seed listing's hourly rate, as the server priced them.
                assertEquals("£10.50", viewModel.checkoutSummary.value!!.summaryData!!.price!!.formatted)
                assertEquals("AB12CDE", viewModel.state2.value!!.selectedVehicle!!.registration)
                assertEquals("4242", viewModel.paymentFieldViewModel.paymentState.value!!.selectedPaymentMethod!!.lastFour)
            }
        }
    }
}
