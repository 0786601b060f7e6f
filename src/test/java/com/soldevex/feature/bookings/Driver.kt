package com.soldevex.feature.bookings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di2.AppComponent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.soldevex.AppRun
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import request.LoginRequest
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * A driver of the bookings tests: a fresh account on the backend stand-in, its card and car, bookings made through the
 * backend's own checkout (quote, then pay; the test switches the billing stand-in on for that), and the app signed in
 * to it through its own sign-in code (AuthController.loginWithPassword).
 */
class Driver private constructor(val email: String, private val token: String) {

    companion object {
        private val count = AtomicInteger()
        const val PASSWORD = "password1"

        /** A new account with a card and a car, signed in in the app. */
        fun signedIn(): Driver {
            val app = AppRun.start()
            val email = "bookings${System.nanoTime()}${count.incrementAndGet()}@example.com"
            call("POST", "api/v5/auth/register", null,
                """{"email":"$email","password":"$PASSWORD","first_name":"Bea","last_name":"Booker"}""")
            val token = call("POST", "api/v5/oauth/token", null,
                """{"grant_type":"password","username":"$email","password":"$PASSWORD"}""")["access_token"].asString
            val driver = Driver(email, token)
            val cardToken = driver.api("POST", "api/v4/payments/token",
                """{"card_number":"4242424242424242","expiry_month":"12","expiry_year":"2035","cvv":"123","cardholder_name":"Bea Booker"}""")
                .getAsJsonObject("data")["token_id"].asString
            driver.api("POST", "api/v5/users/payment-sources", """{"token_id":"$cardToken","postcode":"NW1 6XE"}""")
            driver.api("POST", "api/v4/users/vehicles", """{"registration":"AB12 CDE"}""")
            // The app's objects are made on the main thread (their handlers need its looper); the sign-in runs off it.
            val authController = (app.generatedComponent() as AppComponent).authControllerProvider.get()
            val login = GlobalScope.async(Dispatchers.IO) {
                authController.loginWithPassword(LoginRequest(email, PASSWORD))
            }
            idleUntil("the app signs in") { login.isCompleted }
            login.getCompleted().getOrThrow()
            return driver
        }

        /** Runs the main looper until [done] (background calls answer meanwhile), failing after about 5 s. */
        fun idleUntil(what: String, seen: () -> Any? = { null }, done: () -> Boolean) {
            repeat(120) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(50)
            }
            fail("timed out waiting until $what; seen: ${seen()}")
        }

        /** Every text shown (visible) under the activity's window. */
        fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

        fun texts(view: View): List<String> {
            if (view.visibility != View.VISIBLE) return emptyList()
            val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
            return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        }

        /** The visible view under [root] showing exactly [text]. */
        fun viewWithText(root: View, text: String): View? {
            if (root.visibility != View.VISIBLE) return null
            if (root is TextView && root.text.toString() == text) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
            return null
        }

        private fun call(method: String, path: String, token: String?, body: String?): JsonObject {
            val c = URL(AppRun.backend().baseUrl() + path).openConnection() as HttpURLConnection
            c.requestMethod = method
            c.setRequestProperty("Content-Type", "application/json")
            if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
            if (body != null) {
                c.doOutput = true
                c.outputStream.use { it.write(body.toByteArray()) }
            }
            val ok = c.responseCode in 200..299
            val text = (if (ok) c.inputStream else c.errorStream)?.use { it.readBytes().decodeToString() }.orEmpty()
            check(ok) { "$method $path: ${c.responseCode} $text" }
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    fun api(method: String, path: String, body: String? = null): JsonObject = call(method, path, token, body)

    /**
     * A booking made through the backend's checkout: [hours] long, starting [startInHours] from now (0: running now).
     * Answers the booking id.
     */
    fun book(listingId: Int, startInHours: Long = 0, hours: Long = 2): Int {
        val start = Instant.now().plus(startInHours, ChronoUnit.HOURS).truncatedTo(ChronoUnit.MINUTES)
        val end = start.plus(hours, ChronoUnit.HOURS)
        val quote = api("POST", "api/v5/checkout/summary",
            """{"listing_id":$listingId,"dates":[{"start_date":"$start","end_date":"$end"}],"vrm":"AB12 CDE"}""")
            .getAsJsonObject("data")["quote_id"].asString
        AppRun.backend().setPaymentsSucceed(true)
        try {
            return api("POST", "api/v5/checkout", """{"quote_id":"$quote"}""").getAsJsonObject("data")["id"].asInt
        } finally {
            AppRun.backend().setPaymentsSucceed(false)
        }
    }
}
