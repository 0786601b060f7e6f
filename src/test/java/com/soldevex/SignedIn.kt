package com.soldevex

import android.os.Looper
import app.account.OAuthToken
import app.di2.AppComponent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * A driver with an account, as after signing in: a fresh user registered on the backend stand-in, its
 * password-grant token handed to the app's session (what the sign-in screen does on success). Calls made
 * here are the test's own set-up on the stand-in (e.g. a vehicle already on the account).
 */
class SignedIn private constructor(val email: String, val accessToken: String) {

    /** Calls the backend stand-in as this driver; returns the parsed JSON answer (or null when empty). */
    fun call(method: String, path: String, json: String? = null): JsonObject? =
        http(method, path, json, accessToken)

    /** The driver's phone number, added and verified with the code the stand-in "sent" to it. */
    fun withVerifiedPhone(number: String): SignedIn {
        call("POST", "api/v4/users/phone", """{"phone_number":"$number"}""")
        call("POST", "api/v4/users/phone/verify", """{"code":"${AppRun.backend().lastCodeSentTo(number)}"}""")
        return this
    }

    companion object {
        const val PASSWORD = "secret123"

        /**
         * Registers a driver, runs [before] as that driver on the stand-in (what the account already holds,
         * e.g. vehicles added on another device), then signs the app in.
         */
        fun newDriver(app: SoldeVexApplication, firstName: String = "Ada", lastName: String = "Lane", phone: String? = null,
                      before: SignedIn.() -> Unit = {}): SignedIn {
            AppRun.backend().setLogRequests(true)
            val email = "driver-" + UUID.randomUUID().toString().take(8) + "@example.com"
            http("POST", "api/v5/auth/register",
                """{"email":"$email","password":"$PASSWORD","first_name":"$firstName","last_name":"$lastName"""" +
                    (if (phone != null) ""","phone":"$phone"}""" else "}"), null)
            val token = http("POST", "api/v5/oauth/token",
                """{"grant_type":"password","username":"$email","password":"$PASSWORD"}""", null)!!
            val access = token.get("access_token").asString
            SignedIn(email, access).before()
            // As the sign-in's session start does: the token into the session, then the user fetched and kept.
            val component = app.generatedComponent() as AppComponent
            val session = component.session.get()
            session.oAuthToken = OAuthToken(accessToken = access, refreshToken = token.get("refresh_token")?.asString)
            session.notifyOnSessionStart()
            val userManager = component.userManager.get()
            val fetch = CoroutineScope(Dispatchers.IO).async { userManager.getUser() }
            check(AccountUi.waitFor { fetch.isCompleted }) { "the signed-in user was not fetched" }
            shadowOf(Looper.getMainLooper()).idle()
            return SignedIn(email, access)
        }

        private fun http(method: String, path: String, json: String?, token: String?): JsonObject? {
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
    }
}
