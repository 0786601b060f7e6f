package com.soldevex.home.ui.view

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.StartTest
import com.soldevex.auth.ui.AuthSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * B5: a phone booker's link to the app opens home and signs in with its one-time token.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class OneTimeLinkLoginTest {
    /** A one-time login token for [email], as the backend sends one (here in a reset message). */
    private fun oneTimeToken(email: String): String {
        val c = URL(AppRun.backend().baseUrl() + "api/v4/auth/password-reset").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"username":"$email"}""".toByteArray()) }
        c.inputStream.close()
        return AppRun.backend().lastCodeSentTo(email)!!
    }

    @Test
    fun signsInFromTheLink() {
        AppRun.start()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://go.sampleapp.example/ivr-new-user?token=" + oneTimeToken("driver@example.com")))
        assertFalse(AuthSession.session().isAuthenticated())

        Robolectric.buildActivity(HomeActivity::class.java, link).setup()
        assertTrue(OnScreen.waitFor { AuthSession.session().isAuthenticated() })
    }
}
