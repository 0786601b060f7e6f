package com.soldevex.feature.usermanagement.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.FromProfile
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The account's payment methods, as auto-pay set-up (from the profile) lists them: both cards are offered; in the sheet's edit mode
 * one is deleted after its confirmation; choosing the other makes it the auto-pay card.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PaymentMethodsTest {
    @Test
    fun listsChoosesAndDeletesCards() {
        val app = AppRun.start()
        var visa = ""
        var master = ""
        val driver = SignedIn.newDriver(app) {
            visa = addVehicleAndCard().second
            val token = call("POST", "api/v4/payments/token",
                """{"card_number":"5555555555554444","expiry_month":"11","expiry_year":"2034","cvv":"321","cardholder_name":"Ada Lane"}""")!!
            master = call("POST", "api/v5/users/payment-sources", """{"token_id":"${token.get("token_id")?.asString ?: token.getAsJsonObject("data").get("token_id").asString}","postcode":"NW1 6XE"}""")!!
                .getAsJsonObject("data").get("id").asString
        }
        val a = FromProfile.open<UserManagementActivity>(R.id.profile_button_auto_pay)
        OnScreen.idle(3)
        a.findViewById<View>(R.id.payment_info).performClick()
        fun rows() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { OnScreen.all(it.window!!.decorView) }
            .filterIsInstance<RecyclerView>().flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }
        fun row(digits: String) = rows().first { r -> OnScreen.viewTexts(r).any { digits in it } }
        OnScreen.waitUntil("both cards listed", { OnScreen.viewTexts() }) {
            rows().let { r -> r.any { OnScreen.viewTexts(it).any { "4242" in it } } && r.any { OnScreen.viewTexts(it).any { "4444" in it } } }
        }

        // The sheet's edit mode: a card is deleted after its confirmation, and the list loads again without it.
        OnScreen.clickView(a.getString(R.string.profile_label_edit))
        val label = OnScreen.viewTexts(row("4242")).first { "4242" in it }
        row("4242").performClick()
        // The confirmation names the card as the sheet lists it, under its headline.
        assertEquals(listOf("Delete payment method", "Delete $label?"), OnScreen.dialogTexts().take(2))
        OnScreen.clickView(a.getString(2132085616))
        OnScreen.waitUntil("the card deleted", { driver.call("GET", "api/v4/users/payment-methods") }) {
            driver.call("GET", "api/v4/users/payment-methods")!!.getAsJsonArray("data").none { it.asJsonObject.get("id").asString == visa }
        }
        OnScreen.waitUntil("the sheet without that card", { rows().map { OnScreen.viewTexts(it) } }) {
            rows().none { r -> OnScreen.viewTexts(r).any { "4242" in it } } && rows().any { r -> OnScreen.viewTexts(r).any { "4444" in it } }
        }

        // Back in selection mode, choosing the card left makes it the auto-pay card.
        row("4444").performClick()
        OnScreen.waitUntil("the chosen card pays auto-pay", { driver.call("GET", "api/v4/users/payment-methods") }) {
            driver.call("GET", "api/v4/users/payment-methods")!!.getAsJsonArray("data")
                .single().asJsonObject.let { it.get("id").asString == master && it.get("auto_pay").asBoolean }
        }
    }
}
