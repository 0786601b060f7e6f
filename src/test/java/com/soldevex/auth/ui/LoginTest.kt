package com.soldevex.auth.ui

import com.soldevex.OnScreen
import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** B1: sign in with email and password on the auth screen; a wrong password is flagged in the form. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class LoginTest {
    @Test
    fun signsInWithEmailAndPassword() {
        val app = AppRun.start()
        val intent = AuthSession.openFromSheet(app.getString(R.string.login))
        // The sheet must hand on to AuthActivity; the returned intent is then used to build that
        // screen directly.
        assertEquals(AuthActivity::class.java.name, intent.component?.className)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        OnScreen.idle(5)

        OnScreen.type(null, 0, "driver@example.com")
        OnScreen.type(null, 1, "wrong-password")
        OnScreen.clickTag("btn_login")
        // The flag is looked up by a raw resource id, so its text follows the app's current
        // resources.
        val flagged = OnScreen.waitFor { OnScreen.allText().contains(app.getString(2132084106)) }
        assertTrue("no invalid-credentials text: " + OnScreen.allText(), flagged)
        // A refused password must leave the session signed out.
        assertFalse(AuthSession.session().isAuthenticated())

        OnScreen.type(null, 1, "password1")
        OnScreen.clickTag("btn_login")
        // The success dialog: its button goes on to the consent check and closes the screen.
        OnScreen.waitFor { OnScreen.clickView(app.getString(R.string.okay)) }
        // Finishing is what shows that the dialog's button ran and closed the screen.
        val done = OnScreen.waitFor { auth.isFinishing }
        assertTrue("not finished: " + OnScreen.allText() + " / " + OnScreen.viewTexts(), done)
        // The caller of the auth screen gets RESULT_OK only on a successful sign-in.
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertTrue(AuthSession.session().isAuthenticated())
    }

    @Test
    fun editingThePasswordClearsTheInvalidCredentialsText() {
        val app = AppRun.start()
        Robolectric.buildActivity(AuthActivity::class.java, AuthSession.openFromSheet(app.getString(R.string.login))).setup()
        OnScreen.idle(5)
        OnScreen.type(null, 0, "driver@example.com")
        OnScreen.type(null, 1, "wrong-password")
        OnScreen.clickTag("btn_login")
        assertTrue("no invalid-credentials text: " + OnScreen.allText(), OnScreen.waitFor { OnScreen.allText().contains(app.getString(2132084106)) })

        // A new password, not yet sent: the old verdict no longer applies to it.
        OnScreen.type(null, 1, "password1")
        // Only settles pending work; no sign-in request is sent after the new password.
        OnScreen.idle()
        assertFalse("still flagged: " + OnScreen.allText(), OnScreen.allText().contains(app.getString(2132084106)))
    }
}
