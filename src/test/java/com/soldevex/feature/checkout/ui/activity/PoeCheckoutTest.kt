package com.soldevex.feature.checkout.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.jp.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Pay on exit: the checkout opens on the listing with the driver's card (it used to hang), and when the scanner reads
 * no code the ticket's code is typed in by hand and taken as the checkout's barcode.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PoeCheckoutTest {

    @Test
    fun aTicketCodeTypedByHandIsTheCheckoutsBarcode() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { addVehicleAndCard("AB12 CDE") }
        val intent = Intent(app, PoeCheckoutActivity::class.java)
            .putExtra("formModel", PoeCheckoutFormModel(1001, "1001", null, null, "GB"))

        ActivityScenario.launch<PoeCheckoutActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                OnScreen.waitUntil("the card is offered", { OnScreen.viewTexts() }) {
                    OnScreen.viewTexts().contains("VISA •••• 4242")
                }
                val fragment = activity.supportFragmentManager.primaryNavigationFragment!!
                    .childFragmentManager.fragments.first() as PoeCheckoutFragment
                // The scanner comes back without a code: the manual entry opens.
                fragment.onActivityResult(9876, Activity.RESULT_OK, Intent())
                OnScreen.idle(2)
                val field = OnScreen.edits(fragment.parentFragmentManager.fragments.last().requireView()).first()
                OnScreen.type(field as EditText, "TK-20931")
                OnScreen.idle()
                fragment.parentFragmentManager.fragments.last().requireView()
                    .findViewById<View>(R.id.btn_action).performClick()
                OnScreen.waitUntil("the code is the barcode", { fragment.viewModel.checkoutSummary.value }) {
                    fragment.viewModel.checkoutSummary.value?.barcode == "TK-20931"
                }
            }
        }
    }
}
