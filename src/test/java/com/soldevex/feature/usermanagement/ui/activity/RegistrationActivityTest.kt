package com.soldevex.feature.usermanagement.ui.activity

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.button.MaterialButton
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * B2 on the sign-up screen that the app's sign-in entries open (login_v2 off): an empty form is flagged, a filled
 * one passes the form's checks. (The rest, through the consent wall to the account, is not reached yet.)
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class RegistrationActivityTest {
    @Test
    fun checksTheFormBeforeSigningUp() {
        val app = AppRun.start()
        val intent = RegistrationActivity.RegistrationIntentFactory.newIntent(app, RegistrationConfig(false, false, false, false))
        val screen = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        OnScreen.idle(5)
        val root = screen.window.decorView
        val submit = OnScreen.all(root).filterIsInstance<MaterialButton>().first { it.id == com.soldevex.jp.R.id.submit_button }
        submit.performClick()
        OnScreen.idle(3)
        assertTrue(OnScreen.viewTexts().contains("This field is required"))

        val fields = OnScreen.edits(root)
        listOf("Rita", "Regis", "rita.form@example.com", "secretpass1", "7700900123").forEachIndexed { i, v -> OnScreen.type(fields[i], v) }
        submit.performClick()
        OnScreen.idle(3)
        // The form's checks pass: its messages are gone and the sign-up goes on (the consents, then the account).
        assertTrue("still flagged: " + OnScreen.viewTexts(), OnScreen.viewTexts().none { it == "This field is required" || it == "Enter a valid email address" })
    }
}
