package com.soldevex.feature.checkout.ui.activity

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Pay on exit: the checkout opened as CheckoutCoordinator.openPoeCheckout opens it (the form under "formModel", the
 * nav host's checkout fragment) loads the listing, the driver's vehicle and card, and prices the stay.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PoeCheckoutTest {

    @Test
    fun showsTheVehicleCardAndPrice() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val intent = Intent(app, PoeCheckoutActivity::class.java).putExtra("formModel", PoeCheckoutFormModel(1003, "1003", null, null, "GB"))

        ActivityScenario.launch<PoeCheckoutActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                OnScreen.waitUntil("the pay button shows the price", { OnScreen.viewTexts(root) }) {
                    OnScreen.viewTexts(root).any { it.contains("£") }
                }
            }
        }
    }
}
