/*
 * Three profile scenarios, each starting the app, registering a new driver and building the main
 * activity by hand. The email test opens the profile through the drawer header and starts the
 * email editor for a result, building it from the captured intent. It checks that an incomplete
 * address is rejected, then submits a valid one and hands the editor's result back so the profile
 * saves and shows it. The log-out test confirms the dialog and checks that the session ends. The
 * deletion test seeds two vehicles and two cards and removes one of each through the profile's
 * lists.
 */
package com.soldevex.feature.usermanagement.ui.fragment.profile

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.auth.ui.AuthSession
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * G1: the profile, opened from the main screen's drawer header, shows the signed-in driver; its email
 * edit opens the email editor, which refuses an address that is no email with its own message and
 * hands a valid one back; the profile saves it on the account and shows it.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ProfileTest {
    @Test
    fun editsTheEmail() {
        val app = AppRun.start()
        // The first name Ada is what the wait below expects to see next to the driver's e-mail.
        val driver = SignedIn.newDriver(app, firstName = "Ada")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        OnScreen.idle(5)
        main.findViewById<View>(R.id.layout_container).performClick()
        OnScreen.waitUntil("the profile shows the driver", { OnScreen.viewTexts() }) {
            OnScreen.viewTexts().containsAll(listOf("Ada", driver.email))
        }

        main.findViewById<View>(R.id.profile_button_set_email).performClick()
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(UserManagementActivity::class.java.name, opened.intent.component?.className)
        // Robolectric only records the started intent, so the editor is built from it here.
        val editor = Robolectric.buildActivity(UserManagementActivity::class.java, opened.intent).setup().get()
        OnScreen.idle(3)
        // Types into the editor's first field, taps its floating button and then idles, so that
        // validation or the result has run before the next check.
        fun submit(email: String) {
            OnScreen.type(OnScreen.edits(editor.window.decorView).first(), email)
            OnScreen.first<FloatingActionButton>(editor.window.decorView).performClick()
            OnScreen.idle(2)
        }
        // An address that ends at the at sign fails validation, so the editor must show its
        // message and stay open.
        submit("ada.lane@")
        val message = app.getString(R.string.onboarding_field_email_validation)
        OnScreen.waitUntil("the editor's own message", { OnScreen.viewTexts(editor.window.decorView) }) {
            message in OnScreen.viewTexts(editor.window.decorView) && !editor.isFinishing
        }

        // Prefixing the driver's current e-mail gives a valid address that differs from the one on
        // the account.
        val newEmail = "ada.new." + driver.email
        submit(newEmail)
        OnScreen.waitUntil("the editor answers", { OnScreen.viewTexts(editor.window.decorView) }) { editor.isFinishing }
        // The profile saves the address only after it receives the editor's result, so this
        // hand-back must come before the account check.
        shadowOf(main).receiveResult(opened.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        OnScreen.waitUntil("the account has the new email", { driver.call("GET", "api/v5/me") }) {
            driver.call("GET", "api/v5/me")!!.getAsJsonObject("data").get("email").asString == newEmail
        }
        // After the save, the profile must also redraw with the new address.
        OnScreen.waitUntil("the profile shows it", { OnScreen.viewTexts() }) { newEmail in OnScreen.viewTexts(main.window.decorView) }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    /** The profile's log-out asks first; confirmed, the session ends and the profile closes (its host logs out). */
    @Test
    fun logsOutAfterConfirming() {
        val app = AppRun.start()
        SignedIn.newDriver(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        OnScreen.idle(5)
        main.findViewById<View>(R.id.layout_container).performClick()
        OnScreen.idle(3)
        // Log-out asks first, and the wait below holds until the confirmation message is among the
        // dialog texts.
        main.findViewById<View>(R.id.profile_logout).performClick()
        OnScreen.waitUntil("the log-out question", { OnScreen.dialogTexts() }) {
            app.getString(R.string.profile_logout_message) in OnScreen.dialogTexts()
        }
        OnScreen.clickView(app.getString(R.string.yes))
        OnScreen.waitUntil("signed out", { AuthSession.session().isAuthenticated() }) { !AuthSession.session().isAuthenticated() }
        // A missing view and a hidden one both pass, because either means the profile has closed.
        assertFalse(main.findViewById<View>(R.id.profile_logout)?.isShown == true)
    }

    /** The profile lists the account's vehicles and cards; a row's delete removes that one from the account and the list. */
    @Test
    fun deletesAVehicleAndACard() {
        val app = AppRun.start()
        // Seeds the account before any screen opens: a vehicle AB12 CDE with a card, a second card
        // ending 4444 that is tokenised and attached, and a second vehicle LN68 KPT.
        val driver = SignedIn.newDriver(app) {
            addVehicleAndCard("AB12 CDE")
            val token = call("POST", "api/v4/payments/token",
                """{"card_number":"5555555555554444","expiry_month":"11","expiry_year":"2034","cvv":"321","cardholder_name":"Ada Lane"}""")!!
            // The token id is read from the top level and, if absent there, from the data object,
            // so either response shape works.
            call("POST", "api/v5/users/payment-sources", """{"token_id":"${token.get("token_id")?.asString ?: token.getAsJsonObject("data").get("token_id").asString}","postcode":"NW1 6XE"}""")
            call("POST", "api/v4/users/vehicles", """{"registration":"LN68 KPT"}""")
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        OnScreen.idle(5)
        main.findViewById<View>(R.id.layout_container).performClick()
        // Returns the first child row of the given RecyclerView whose texts contain the text, or
        // null if the list or row is absent. Only rows laid out as children are searched.
        fun row(list: Int, text: String) = main.findViewById<RecyclerView>(list)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
            ?.firstOrNull { r -> OnScreen.viewTexts(r).any { text in it } }
        fun texts(list: Int) = OnScreen.viewTexts(main.findViewById<RecyclerView>(list))
        OnScreen.waitUntil("both vehicles and both cards listed", { OnScreen.viewTexts() }) {
            // Registrations are matched without their space, because that is how the list shows
            // them.
            listOf("AB12CDE", "LN68KPT").all { row(R.id.recycler_vehicles, it) != null } && listOf("4242", "4444").all { row(R.id.recycler_payment_methods, it) != null }
        }

        val delete = app.getString(R.string.delete_dialog_confirm)
        // Each row has its own delete control, found by its text inside that row.
        OnScreen.viewWithText(row(R.id.recycler_vehicles, "AB12CDE")!!, delete)!!.performClick()
        OnScreen.waitUntil("the vehicle deleted", { driver.call("GET", "api/v4/users/vehicles") }) {
            // The remaining registrations must be exactly the other vehicle, so an extra or a
            // missing entry also fails.
            driver.call("GET", "api/v4/users/vehicles")!!.getAsJsonArray("data").map { it.asJsonObject.get("registration").asString } == listOf("LN68KPT")
        }
        OnScreen.viewWithText(row(R.id.recycler_payment_methods, "4242")!!, delete)!!.performClick()
        OnScreen.waitUntil("the card deleted", { driver.call("GET", "api/v4/users/payment-methods") }) {
            driver.call("GET", "api/v4/users/payment-methods")!!.getAsJsonArray("data").map { it.asJsonObject.get("last_four").asString } == listOf("4444")
        }
        // The account changes first and the lists refresh afterwards, so the deleted rows' absence
        // is waited for separately, while the other vehicle must still be listed.
        OnScreen.waitUntil("the lists without them", { texts(R.id.recycler_vehicles) + texts(R.id.recycler_payment_methods) }) {
            row(R.id.recycler_vehicles, "AB12CDE") == null && row(R.id.recycler_payment_methods, "4242") == null && row(R.id.recycler_vehicles, "LN68KPT") != null
        }
    }
}
