package com.soldevex.feature.checkout.ui.activity

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout5.PoaCheckoutFormModel
import app.ui.binding.ResultsBinding
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Pay on arrival: the checkout a drive-up listing opens (the drive-up flow's form model) loads the listing, quotes the
 * stay for the driver's vehicle and card, and the pay button makes the booking, which the server charges.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PoaCheckoutTest {

    @Test
    fun payingOnArrivalMakesAPaidBooking() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val form = PoaCheckoutFormModel(1002, "1002", isFromNewDriveUpFlow = true)
        val intent = Intent(app, PoaCheckoutActivity::class.java).putExtra("EXTRA_FORM_MODEL", form)

        ActivityScenario.launch<PoaCheckoutActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("the pay button shows the price", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).any { it.contains("£") }
                }
                AppRun.backend().setPaymentsSucceed(true)
                Cardinal.setServiceAvailable(true)
                try {
                    (activity.getBinding2() as ResultsBinding).btnPay.root.performClick()
                    OnScreen.idle(3)
                    OnScreen.waitUntil("the booking is made and paid", { OnScreen.viewTexts() + OnScreen.dialogTexts() }) {
                        val made = driver.call("GET", "api/v5/bookings/made")!!.getAsJsonArray("data")
                        made.size() == 1 && driver.call("GET", "api/v5/bookings/${made[0].asJsonObject["id"].asInt}/payments")
                            .toString().contains("4242")
                    }
                } finally {
                    Cardinal.setServiceAvailable(false)
                }
            }
        }
    }
}
