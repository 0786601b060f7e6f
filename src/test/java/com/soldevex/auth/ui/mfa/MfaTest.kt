package com.soldevex.auth.ui.mfa

import com.soldevex.OnScreen
import android.app.Activity
import android.provider.Settings
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.mfa.MfaData
import com.soldevex.AppRun
import com.soldevex.StartTest
import com.soldevex.auth.ui.AuthSession
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * B4: the second factor of a sign-in. The account's password grant answers with a challenge (the request the
 * sign-in form makes), the MFA screen opens on it through its own contract; a wrong code shows the server's
 * message, a code resent once the timer ran out signs in.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class MfaTest {
    private fun passwordGrant(username: String, password: String): String {
        val c = URL(AppRun.backend().baseUrl() + "api/v5/oauth/token").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"grant_type":"password","username":"$username","password":"$password"}""".toByteArray()) }
        val body = c.inputStream.bufferedReader().readText()
        return Regex("\"challenge\"\\s*:\\s*\\{\\s*\"id\"\\s*:\\s*\"([^\"]+)\"").find(body)!!.groupValues[1]
    }

    private fun enter(code: String) {
        code.forEachIndexed { i, d -> OnScreen.type(null, i, d.toString()) }
    }

    @Test
    fun completesTheChallengeWithAResentCode() {
        val app = AppRun.start()
        // As on a test device, animations off: the code field's blinking cursor would otherwise animate for ever.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val challenge = passwordGrant("mfa@example.com", "password1")
        val intent = MfaActivity.Companion.MfaActivityContract().createIntent(app, MfaData("mfa@example.com", challenge))
        val mfa = Robolectric.buildActivity(MfaActivity::class.java, intent).setup().get()
        OnScreen.idle(5)

        val first = AppRun.backend().lastCodeSentTo("+447700900002")!!
        enter(if (first == "000000") "111111" else "000000")
        OnScreen.click(null, app.getString(R.string.txt3_mfachallenge_continue))
        assertTrue("no error: " + OnScreen.allText(), OnScreen.waitFor { OnScreen.allText().contains("The verification code is incorrect") })

        OnScreen.advance(61)
        OnScreen.click(null, app.getString(R.string.txt3_mfachallenge_resend))
        assertTrue(OnScreen.waitFor { AppRun.backend().messagesSentTo("+447700900002").size == 2 })
        val second = AppRun.backend().lastCodeSentTo("+447700900002")!!
        assertNotEquals(first, second)
        enter(second)
        OnScreen.click(null, app.getString(R.string.txt3_mfachallenge_continue))
        val done = OnScreen.waitFor { mfa.isFinishing }
        assertTrue("not finished: " + OnScreen.allText() + " / " + OnScreen.viewTexts(), done)
        assertEquals(Activity.RESULT_OK, shadowOf(mfa).resultCode)
        assertTrue(AuthSession.session().isAuthenticated())
    }
}
