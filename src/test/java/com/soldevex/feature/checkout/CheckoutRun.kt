package com.soldevex.feature.checkout

import android.os.Looper
import app.account.OAuthToken
import app.di2.AppComponent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.soldevex.AppRun
import com.soldevex.SoldeVexApplication
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** What the checkout tests share: a signed-in driver of the seed data, and waiting for background calls. */
object CheckoutRun {

    /** The signed-in driver's access token on the backend stand-in. */
    var token: String? = null

    /**
     * Starts the app (AppRun) with the seed driver signed in, as after the sign-in screen: the password-grant
     * token of the backend stand-in handed to the app's session.
     */
    fun signedIn(email: String = "driver@example.com", password: String = "password1"): SoldeVexApplication {
        val app = AppRun.start()
        AppRun.backend().setLogRequests(true)
        // The payment SDK's configuration, as the app's start-up would set it (like Firebase in AppRun): no start-up
        // code in the tree sets it, and the checkout screens read it. A test key: no call leaves the device.
        com.stripe.android.PaymentConfiguration.init(app, "pk_test_checkout_stand_in")
        val session = (app.generatedComponent() as AppComponent).sessionManager.get()
        if (!session.isAuthenticated() || token == null) {
            val token = call("POST", "api/v5/oauth/token",
                """{"grant_type":"password","username":"$email","password":"$password"}""", null)!!
            this.token = token.get("access_token").asString
            session.oAuthToken = OAuthToken(accessToken = this.token,
                refreshToken = token.get("refresh_token")?.asString)
            session.notifyOnSessionStart()
            idle()
        }
        return app
    }

    /** The signed-in driver's own set-up on the backend stand-in (e.g. a card already on the account). */
    fun call(method: String, path: String, json: String? = null, token: String? = this.token): JsonObject? {
        val c = URL(AppRun.backend().baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        if (json != null) {
            c.doOutput = true
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        val code = c.responseCode
        val text = (if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText().orEmpty()
        check(code < 400) { "$method $path -> $code $text" }
        return if (text.isBlank()) null else JsonParser.parseString(text).asJsonObject
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (network calls run on background threads), at most ~5 s. */
    fun waitUntil(what: String, done: () -> Boolean) {
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        idle()
        assertTrue("timed out waiting for: $what", done())
    }

    /** The Compose root of an activity's content (the view the semantics tree hangs from). */
    fun composeRoot(activity: android.app.Activity): androidx.compose.ui.node.RootForTest {
        fun find(v: android.view.View): androidx.compose.ui.node.RootForTest? = when {
            v is androidx.compose.ui.node.RootForTest -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView) ?: error("no Compose content on " + activity)
    }
}
