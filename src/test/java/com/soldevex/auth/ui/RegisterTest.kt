package com.soldevex.auth.ui

import com.soldevex.OnScreen
import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** B2: register a new account on the auth screen; an address already taken is refused (the dialog sends the user to reset the password). */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class RegisterTest {
    /** Taps register; the sign-up consents (asked of a signed-out user) come first: the user agrees. */
    private fun register(app: android.content.Context) {
        OnScreen.click(null, app.getString(R.string.btn_register).uppercase())
        if (OnScreen.waitFor { OnScreen.allText().contains("Agree and continue") }) {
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
        val fields = OnScreen.nodes().count { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) }
        OnScreen.type(null, fields - 1, "secret-pass1")
        register(app)
        val refused = OnScreen.waitFor { OnScreen.viewTexts().any { it.contains(app.getString(R.string.register_forgot_password_text)) } }
        assertTrue("no refusal: " + OnScreen.allText() + " / " + OnScreen.viewTexts(), refused)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        OnScreen.idle(3)

        OnScreen.type(null, 2, "rita.regis@example.com")
        register(app)
        OnScreen.waitFor { auth.isFinishing || OnScreen.clickView(app.getString(R.string.okay)) }
        val done = OnScreen.waitFor { auth.isFinishing }
        assertTrue("not finished: " + OnScreen.allText() + " / " + OnScreen.viewTexts(), done)
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertTrue(shadowOf(auth).resultIntent.getBooleanExtra("data", false))
        assertTrue(AuthSession.session().isAuthenticated())
    }
}
