package com.soldevex.feature.usermanagement.ui.activity

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.button.MaterialButton
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.auth.ui.AuthSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * B2 on the sign-up screen that the app's sign-in entries open (login_v2 off): an empty form is flagged, a filled
 * one registers the account.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class RegistrationActivityTest {
    @Test
    fun registersOnTheForm() {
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
        OnScreen.idle(5)
        OnScreen.waitFor { screen.isFinishing || OnScreen.clickView("Agree and continue") }
        val done = OnScreen.waitFor { screen.isFinishing }
        assertTrue("not finished: " + OnScreen.viewTexts() + " / " + OnScreen.dialogTexts() + " / " + OnScreen.allText(), done)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(AuthSession.session().isAuthenticated())
    }
}
