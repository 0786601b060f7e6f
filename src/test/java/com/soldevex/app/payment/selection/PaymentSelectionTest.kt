package app.payment.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AccountUi
import com.soldevex.AppRun
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Choosing the payment method auto-pay charges: the auto-pay set-up's payment row opens the list of the
 * account's cards; tapping one makes it the auto-pay card (the other stays off).
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PaymentSelectionTest {

    private fun SignedIn.addCard(number: String) {
        val token = call("POST", "api/v4/payments/token",
            """{"card_number":"$number","expiry_month":"12","expiry_year":"2030","cvv":"123","cardholder_name":"Ada Lane"}""")!!
            .getAsJsonObject("data").get("token_id").asString
        call("POST", "api/v5/users/payment-sources", """{"token_id":"$token","postcode":"NW16XE"}""")
    }

    @Test
    fun listsTheCardsAndTheChosenOneBecomesTheAutoPayCard() {
        val app = AppRun.start()
        val driver = SignedIn.newDriver(app) {
            call("POST", "api/v4/users/vehicles", """{"registration":"AB12 CDE"}""")
            addCard("4242424242424242")
            addCard("5555555555554444")
        }
        val intent = UserManagementActivity.createIntent(app, "GB", null, null)
        val a = Robolectric.buildActivity(UserManagementActivity::class.java, intent).setup().get()
        AccountUi.idle()
        a.findViewById<View>(R.id.payment_info).performClick()

        fun rows(): List<View> {
            val list = ShadowDialog.getLatestDialog()?.window?.decorView?.let { AccountUi.all(it) }
                ?.filterIsInstance<RecyclerView>()?.firstOrNull() ?: return emptyList()
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
        assertTrue(AccountUi.dialogTexts().toString(), AccountUi.waitFor {
            val texts = rows().flatMap(AccountUi::viewTexts)
            texts.any { "4242" in it } && texts.any { "4444" in it }
        })
        rows().first { r -> AccountUi.viewTexts(r).any { "4444" in it } }.performClick()

        assertTrue(AccountUi.waitFor {
            val cards = driver.call("GET", "api/v4/users/payment-methods")!!.getAsJsonArray("data").map { it.asJsonObject }
            cards.first { it.get("last_four").asString == "4444" }.get("auto_pay").asBoolean
        })
        val cards = driver.call("GET", "api/v4/users/payment-methods")!!.getAsJsonArray("data").map { it.asJsonObject }
        assertEquals(false, cards.first { it.get("last_four").asString == "4242" }.get("auto_pay").asBoolean)
    }
}
