package com.soldevex.auth.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.jp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** B6: forgot password from the sign-in form; an unknown address is refused, a known one gets the reset link. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ResetPasswordTest {
    /** The form's button, then the confirmation's send button. */
    private fun requestReset(app: android.content.Context) {
        ComposeUi.click(null, "Reset password")
        ComposeUi.waitFor { ComposeUi.allText().contains("SEND EMAIL") }
        ComposeUi.click(null, "SEND EMAIL")
    }

    @Test
    fun sendsAResetLink() {
        val app = AppRun.start()
        AppRun.backend().setLogRequests(true)
        val intent = AuthSession.openFromSheet(app.getString(R.string.register))
        Robolectric.buildActivity(AuthActivity::class.java, intent).setup()
        ComposeUi.idle(5)
        // The sign-in form's reset-password link.
        ComposeUi.click(null, app.getString(2132083894))
        ComposeUi.idle(5)
        ComposeUi.dump()

        ComposeUi.type(null, 0, "nobody@example.com")
        requestReset(app)
        val refused = ComposeUi.waitFor { ComposeUi.viewTexts().any { it.contains("not found", true) } }
        assertTrue("no refusal: " + ComposeUi.allText() + " / " + ComposeUi.viewTexts(), refused)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        ComposeUi.idle(3)

        ComposeUi.type(null, 0, "driver@example.com")
        requestReset(app)
        val sent = ComposeUi.waitFor { AppRun.backend().messagesSentTo("driver@example.com").any { it.contains("password-reset?token=") } }
        assertTrue("no reset link sent: " + ComposeUi.allText() + " / " + ComposeUi.viewTexts(), sent)
        val told = ComposeUi.waitFor { (ComposeUi.allText() + ComposeUi.viewTexts()).contains("sent you an email") }
        assertTrue("not told: " + ComposeUi.allText() + " / " + ComposeUi.viewTexts(), told)
    }
}
