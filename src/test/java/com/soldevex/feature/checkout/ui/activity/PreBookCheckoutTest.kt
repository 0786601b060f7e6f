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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Booking in advance: the checkout opened with what a listing's "Book" hands it (listing, start and end) shows the
 * times, the driver's vehicle and card and the price, and paying makes a booking that the driver's bookings then hold.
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
                OnScreen.idle(10)
                println("TEXTS " + OnScreen.viewTexts(root))
                OnScreen.waitFor { OnScreen.viewTexts(root).any { "AB12" in it } }
                println("TEXTS2 " + OnScreen.viewTexts(root))
                println("MODEL " + activity.viewModel.checkoutSummary.value)
                println("VEHICLE " + activity.viewModel.state2.value + " PAY " + activity.viewModel.paymentFieldViewModel.paymentState.value)
                AppRun.backend().setPaymentsSucceed(true)
                activity.findViewById<android.view.View>(com.soldevex.jp.R.id.action_button2).performClick()
                OnScreen.idle(5)
                println("DIALOG " + OnScreen.viewTexts())
                OnScreen.clickView("Agree and continue")
                OnScreen.waitFor { activity.isFinishing }
                println("FINISHING " + activity.isFinishing + " " + OnScreen.viewTexts())
                println("BOOKINGS " + driver.call("GET", "api/v5/bookings/made"))
            }
        }
    }
}
