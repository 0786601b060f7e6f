/*
 * Both tests set up the account inside the driver's set-up block, then open auto-pay through
 * FromProfile. Each effect is checked by polling the backend with driver.call until it shows. The
 * second test also looks inside the screen. It finds AutoPaySetupFragment among the nav host's
 * child fragments and waits on its viewModel.paymentMethods. It finds the choice dialog by tag on
 * the fragment's parent manager.
 */
package com.soldevex.feature.usermanagement.ui.fragment

import com.soldevex.OnScreen
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.payment.selection.PaymentSelectionDialog
import com.soldevex.AppRun
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.FromProfile
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Auto-pay set-up, opened from the profile's auto-pay set-up: the account's vehicles are listed with a switch each;
 * switching one on enrols that vehicle; Done without a payment method keeps the screen open. A card chosen for
 * auto-pay is put on auto-pay and shown in the payment field (also when the screen opens again), and Done then closes.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class AutoPaySetupTest {
    @Test
    fun switchingAVehicleOnEnrolsIt() {
        val app = AppRun.start()
        // The second vehicle's id tells the two vehicles apart in the backend's answers.
        var second = 0
        val driver = SignedIn.newDriver(app) {
            call("POST", "api/v4/users/vehicles", """{"registration":"AB12 CDE"}""")
            second = call("POST", "api/v4/users/vehicles", """{"registration":"LN68 KPT"}""")!!
                .getAsJsonObject("data").get("id").asInt
        }

        val a = FromProfile.open<UserManagementActivity>(R.id.profile_button_auto_pay)
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)
        // On failure, the message holds the screen's texts and the vehicles in the app's user
        // repository.
        assertTrue(OnScreen.viewTexts(a.window.decorView).toString() + " user vehicles: " +
            (app.generatedComponent() as app.di2.AppComponent).userRepository.get().currentUser?.vehicles, OnScreen.waitFor {
            // The plates are listed without their spaces.
            OnScreen.viewTexts(list).let { t -> t.any { "AB12CDE" in it } && t.any { "LN68KPT" in it } }
        })

        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { r -> OnScreen.viewTexts(r).any { "LN68KPT" in it } }
        // Only the LN68KPT row's switch is tapped.
        row.findViewById<CompoundButton>(R.id.switch_auto_pay).performClick()
        assertTrue(OnScreen.waitFor {
            driver.call("GET", "api/v4/users/vehicles")!!.getAsJsonArray("data")
                .first { it.asJsonObject.get("id").asInt == second }.asJsonObject.get("auto_pay").asBoolean
        })
        // The other vehicle must stay off, so only the switched vehicle is enrolled.
        val first = driver.call("GET", "api/v4/users/vehicles")!!.getAsJsonArray("data")
            .first { it.asJsonObject.get("id").asInt != second }.asJsonObject
        assertFalse(first.get("auto_pay").asBoolean)

        // No payment method has been chosen, so Done keeps the screen and its payment field
        // visible.
        a.findViewById<View>(R.id.btn_done).performClick()
        OnScreen.idle()
        assertFalse(a.isFinishing)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.payment_info).visibility)
    }

    @Test
    fun aCardChosenForAutoPayIsShownAndDoneCloses() {
        val app = AppRun.start()
        var card = 0
        // The id of the card is the second value returned by addVehicleAndCard, turned into an
        // Int.
        val driver = SignedIn.newDriver(app) { card = addVehicleAndCard().second.toInt() }
        fun onAutoPay() = driver.call("GET", "api/v4/users/payment-methods")!!.getAsJsonArray("data")
            .first { it.asJsonObject.get("id").asInt == card }.asJsonObject.get("auto_pay").asBoolean
        fun field(a: UserManagementActivity) = OnScreen.viewTexts(a.findViewById(R.id.payment_info))

        val a = FromProfile.open<UserManagementActivity>(R.id.profile_button_auto_pay)
        val screen = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
            .childFragmentManager.fragments.filterIsInstance<AutoPaySetupFragment>().single()
        // Until the methods are loaded, the empty field would not show whether the card is already
        // on auto-pay.
        OnScreen.waitUntil("the payment methods loaded", { field(a) }) { screen.viewModel.paymentMethods.value != null }
        assertFalse(field(a).any { "4242" in it })
        a.findViewById<View>(R.id.payment_info).performClick()
        // Null when the dialog is not shown, which makes rows() empty.
        fun dialog() = (screen.parentFragmentManager.findFragmentByTag("select_payment_method_dialog_fragment") as PaymentSelectionDialog?)?.view
        fun rows() = dialog()?.let { OnScreen.viewTexts(it) }.orEmpty()
        OnScreen.waitUntil("the card offered", { rows() }) { rows().any { "4242" in it } }
        // Walks up from the card's text to the clickable row.
        var row = OnScreen.viewWithText(dialog()!!, rows().first { "4242" in it })!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Choosing the card puts it on auto-pay on the backend before the field updates.
        OnScreen.waitUntil("the card on auto-pay", { driver.call("GET", "api/v4/users/payment-methods") }) { onAutoPay() }
        OnScreen.waitUntil("the field shows the card", { field(a) }) { field(a).containsAll(listOf("Visa", "**** 4242")) }
        // The choice closed with its close button, Done leaves.
        val toolbar = OnScreen.first<com.google.android.material.appbar.MaterialToolbar>(dialog()!!)
        // The toolbar's ImageButton is its close button.
        OnScreen.all(toolbar).first { it is android.widget.ImageButton }.performClick()
        // The dialog is gone once the tag lookup returns null.
        OnScreen.waitUntil("the choice closed", { rows() }) { dialog() == null }
        a.findViewById<View>(R.id.btn_done).performClick()
        OnScreen.idle()
        assertTrue(a.isFinishing)

        // Reopened from the profile, the field shows the card on auto-pay straight away.
        val again = FromProfile.open<UserManagementActivity>(R.id.profile_button_auto_pay)
        OnScreen.waitUntil("the field shows the card on auto-pay", { field(again) }) { field(again).containsAll(listOf("Visa", "**** 4242")) }
    }
}
