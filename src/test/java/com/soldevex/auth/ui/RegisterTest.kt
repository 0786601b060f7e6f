package com.soldevex.auth.ui

import com.soldevex.OnScreen
import android.app.Activity
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.feature.usermanagement.FromProfile
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * B2: register a new account on the auth screen; an address already taken is refused (the dialog sends the user to reset the password).
 * The profile then offers to add a phone, or shows the number given.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class RegisterTest {
    /** Taps register; the sign-up consents (asked of a signed-out user) come first: the user agrees. */
    private fun register(app: android.content.Context) {
        // The label is matched in upper case, the form the button's text takes on screen.
        OnScreen.click(null, app.getString(R.string.btn_register).uppercase())
        // If the consent pages never appear, waitFor returns false and the tap on register stands
        // alone.
        if (OnScreen.waitFor { OnScreen.allText().contains("Agree and sign up") }) {
            // The user agrees, page by page.
            repeat(4) { if (OnScreen.allText().contains("Next")) OnScreen.click(null, "Next") }
        }
    }

    @Test
    fun registersANewAccount() {
        val app = AppRun.start()
        val intent = AuthSession.openFromSheet(app.getString(R.string.register))
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        OnScreen.idle(5)

        OnScreen.type(null, 0, "Rita")
        OnScreen.type(null, 1, "Regis")
        OnScreen.type(null, 2, "driver@example.com")
        // Counting the settable fields lets the last one be taken as the password, whatever number
        // of optional fields comes before it.
        val fields = OnScreen.nodes().count { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) }
        OnScreen.type(null, fields - 1, "secret-pass1")
        register(app)
        // An address already taken leads to a dialog built from the forgot-password text; the
        // refusal is found among view texts, not among Compose nodes.
        val refused = OnScreen.waitFor { OnScreen.viewTexts().any { it.contains(app.getString(R.string.register_forgot_password_text)) } }
        assertTrue("no refusal: " + OnScreen.allText() + " / " + OnScreen.viewTexts(), refused)
        // Dismissing the dialog returns to the form, where the entries typed so far are used
        // again.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        OnScreen.idle(3)

        // Only the email is replaced; the names and the password stay as typed.
        OnScreen.type(null, 2, "rita.regis@example.com")
        register(app)
        // Either the screen finishes at once, or a success dialog's okay button is tapped first;
        // the next wait decides.
        OnScreen.waitFor { auth.isFinishing || OnScreen.clickView(app.getString(R.string.okay)) }
        val done = OnScreen.waitFor { auth.isFinishing }
        assertTrue("not finished: " + OnScreen.allText() + " / " + OnScreen.viewTexts(), done)
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // The result intent carries the boolean extra "data" set to true; it defaults to false
        // when the extra is absent.
        assertTrue(shadowOf(auth).resultIntent.getBooleanExtra("data", false))
        assertTrue(AuthSession.session().isAuthenticated())
        // With no phone given at sign-up, the phone row's button reads "Add phone".
        assertEquals("Add phone", profilePhone().second)
    }

    @Test
    fun keepsTheNumberGiven() {
        val app = AppRun.start()
        val auth = Robolectric.buildActivity(AuthActivity::class.java, AuthSession.openFromSheet(app.getString(R.string.register))).setup().get()
        OnScreen.idle(5)
        listOf("Rita", "Regis", "rita.phone@example.com").forEachIndexed { i, text -> OnScreen.type(null, i, text) }
        val fields = OnScreen.nodes().count { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) }
        // The phone field is the next to last settable field, just before the password.
        OnScreen.type(null, fields - 2, "7700 900 123")
        OnScreen.type(null, fields - 1, "secret-pass1")
        register(app)
        OnScreen.waitFor { auth.isFinishing || OnScreen.clickView(app.getString(R.string.okay)) }
        // The lambda builds the failure text from the screen as it is when the wait gives up.
        OnScreen.waitUntil("registered", { OnScreen.allText() + " / " + OnScreen.viewTexts() }) { auth.isFinishing }
        val (number, button) = profilePhone()
        // endsWith lets the shown number carry a prefix before the digits typed, for example "+44
        // 7700 900 123".
        assertTrue(number, number.endsWith("7700 900 123"))
        assertEquals("Edit", button)
    }

    /** The profile (the main screen's drawer header) of the signed-in driver: its phone number and the phone row's button. */
    private fun profilePhone(): Pair<String, String> {
        // FromProfile.shown is given the phone button's id, and the two TextViews are then read
        // from the screen it returns.
        val main = FromProfile.shown(R.id.profile_button_set_phone_number)
        return main.findViewById<TextView>(R.id.profile_txt_phone_number).text.toString() to
            main.findViewById<TextView>(R.id.profile_button_set_phone_number).text.toString()
    }
}
