package com.soldevex.home.ui.view

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.auth.ui.AuthSession
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import java.net.HttpURLConnection
import java.net.URL

/**
 * B5: a link with a one-time login token opens home, signs in with the token and offers the
 * password step; a link already used shows its error.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class OneTimeLinkLoginTest {
    /** A one-time login token for [email], as the backend sends one (here in a reset message). */
    private fun oneTimeToken(email: String): String {
        post("api/v4/auth/password-reset", """{"username":"$email"}""")
        return AppRun.backend().lastCodeSentTo(email)!!
    }

    private fun post(path: String, json: String) {
        val c = URL(AppRun.backend().baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        c.inputStream.close()
    }

    @Test
    fun signsInFromTheLink() {
        AppRun.start()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://go.sampleapp.example/ivr-new-user?token=" + oneTimeToken("driver@example.com")))
        assertFalse(AuthSession.session().isAuthenticated())

        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        assertTrue(OnScreen.waitFor { AuthSession.session().isAuthenticated() })
        // Signed in, the driver is offered to set a password (the provisional user-management flow).
        var next: ShadowActivity.IntentForResult? = null
        // The offer follows the user's load; a loaded machine may take more than one wait's ~5 s.
        val offered = { next = shadowOf(home).nextStartedActivityForResult; next != null }
        assertTrue(OnScreen.waitFor(offered) || OnScreen.waitFor(offered))
        assertEquals(UserManagementActivity::class.java.name, next!!.intent.component?.className)
        assertEquals(21, next!!.requestCode)
    }

    @Test
    fun aUsedLinkShowsItsError() {
        AppRun.start()
        val token = oneTimeToken("driver@example.com")
        post("api/v5/oauth/token", """{"grant_type":"token","token":"$token"}""") // the link was used once
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://go.sampleapp.example/ivr-new-user?token=$token"))

        Robolectric.buildActivity(HomeActivity::class.java, link).setup()
        OnScreen.waitUntil("the link's error", { OnScreen.dialogTexts() }) {
            OnScreen.dialogTexts().any { it.contains("invalid or was already used") }
        }
        assertFalse(AuthSession.session().isAuthenticated())
    }
}
