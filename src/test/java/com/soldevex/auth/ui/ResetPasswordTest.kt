package com.soldevex.auth.ui

import com.soldevex.OnScreen
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.jp.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** B6: forgot password from the sign-in form; an unknown address is refused, a known one gets the reset link and the email app opens. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class ResetPasswordTest {
    /** The form's button. */
    private fun requestReset() = OnScreen.click(null, "Reset password")

    @Test
    fun sendsAResetLink() {
        val app = AppRun.start()
        val intent = AuthSession.openFromSheet(app.getString(R.string.login))
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        OnScreen.idle(5)
        // The sign-in form's reset-password link.
        OnScreen.click(null, "Forgotten your password?")
        OnScreen.idle(5)

        OnScreen.type(null, 0, "nobody@example.com")
        requestReset()
        val refused = OnScreen.waitFor { OnScreen.viewTexts().any { it.contains("not found", true) } }
        assertTrue("no refusal: " + OnScreen.allText() + " / " + OnScreen.viewTexts(), refused)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        OnScreen.idle(3)

        OnScreen.type(null, 0, "driver@example.com")
        requestReset()
        val sent = OnScreen.waitFor { AppRun.backend().messagesSentTo("driver@example.com").any { it.contains("password-reset?token=") } }
        assertTrue("no reset link sent: " + OnScreen.allText() + " / " + OnScreen.viewTexts(), sent)
        // Its success dialog offers to open the email app.
        val told = OnScreen.waitFor { OnScreen.allText().contains("SEND EMAIL") }
        assertTrue("not told: " + OnScreen.allText() + " / " + OnScreen.viewTexts(), told)
        OnScreen.click(null, "SEND EMAIL")
        assertTrue(OnScreen.waitFor { org.robolectric.Shadows.shadowOf(auth).peekNextStartedActivity() != null })
    }

    @Test
    fun sendEmailOnADeviceWithNoEmailAppKeepsTheScreen() {
        val app = AppRun.start()
        val intent = AuthSession.openFromSheet(app.getString(R.string.login))
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        OnScreen.idle(5)
        OnScreen.click(null, "Forgotten your password?")
        OnScreen.idle(5)
        OnScreen.type(null, 0, "driver@example.com")
        requestReset()
        val told = OnScreen.waitFor { OnScreen.allText().contains("SEND EMAIL") }
        assertTrue("not told: " + OnScreen.allText() + " / " + OnScreen.viewTexts(), told)
        // No app on the device opens email: starting one is refused, as on a device without an email client.
        org.robolectric.Shadows.shadowOf(app).checkActivities(true)
        OnScreen.click(null, "SEND EMAIL")
        OnScreen.idle(3)
        assertFalse(auth.isFinishing)
    }
}
