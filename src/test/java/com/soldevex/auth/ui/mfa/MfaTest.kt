package com.soldevex.auth.ui.mfa

import com.soldevex.OnScreen
import android.app.Activity
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.auth.ui.AuthSession
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/**
 * B4: the second factor of a sign-in. The login form's password sign-in of an account flagged for
 * MFA opens the MFA screen; a wrong code shows the server's message, a code resent once the timer
 * ran out signs in, and the login screen closes signed in.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class MfaTest {
    private fun enter(mfa: Activity, code: String) {
        code.forEachIndexed { i, d -> OnScreen.type(mfa, i, d.toString()) }
    }

    @Test
    fun signsInThroughTheChallengeWithAResentCode() {
        val app = AppRun.start()
        // As on a test device, animations off: the code field's blinking cursor would otherwise animate for ever.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, AuthSession.openFromSheet(app.getString(R.string.login))).setup().get()
        OnScreen.idle(5)
        OnScreen.type(null, 0, "mfa@example.com")
        OnScreen.type(null, 1, "password1")
        OnScreen.clickTag("btn_login")
        var started: ShadowActivity.IntentForResult? = null
        assertTrue(OnScreen.waitFor { started = shadowOf(auth).nextStartedActivityForResult; started != null })
        assertEquals(MfaActivity::class.java.name, started!!.intent.component?.className)
        val mfa = Robolectric.buildActivity(MfaActivity::class.java, started!!.intent).setup().get()
        OnScreen.idle(5)

        val first = AppRun.backend().lastCodeSentTo("+447700900002")!!
        enter(mfa, if (first == "000000") "111111" else "000000")
        // The continue button (it merges its text) takes the first code: a disabled button ignores a real tap.
        val next = app.getString(R.string.txt3_mfachallenge_continue)
        val button = OnScreen.nodes(mfa, merged = true).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && OnScreen.texts(n).any { it.equals(next, true) }
        }
        assertFalse("continue is disabled for the first code", button.config.contains(SemanticsProperties.Disabled))
        OnScreen.click(mfa, next)
        assertTrue("no error: " + OnScreen.allText(), OnScreen.waitFor { OnScreen.allText().contains("The verification code is incorrect") })

        OnScreen.advance(61)
        OnScreen.click(mfa, app.getString(R.string.txt3_mfachallenge_resend))
        assertTrue(OnScreen.waitFor { AppRun.backend().messagesSentTo("+447700900002").size == 2 })
        val second = AppRun.backend().lastCodeSentTo("+447700900002")!!
        assertNotEquals(first, second)
        enter(mfa, second)
        OnScreen.click(mfa, app.getString(R.string.txt3_mfachallenge_continue))
        assertTrue("not finished: " + OnScreen.allText(), OnScreen.waitFor { mfa.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(mfa).resultCode)
        assertTrue(AuthSession.session().isAuthenticated())

        // The answer goes back to the login screen, which closes signed in.
        shadowOf(auth).receiveResult(started!!.intent, shadowOf(mfa).resultCode, shadowOf(mfa).resultIntent)
        assertTrue(OnScreen.waitFor { auth.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
    }
}
