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
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

/**
 * A driver with an account, as after signing in: a fresh user registered on the backend stand-in (or the seed
 * data's driver), its password-grant token handed to the app's session (what the sign-in screen does on success).
 * Calls made here are the test's own set-up on the stand-in (e.g. a vehicle already on the account, a booking made
 * through the backend's own checkout).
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

    /** Adds a vehicle and a card to the driver's account; returns their ids. */
    fun addVehicleAndCard(vrm: String = "AB12 CDE"): Pair<String, String> {
        val vehicle = call("POST", "api/v4/users/vehicles", """{"registration":"$vrm"}""")!!.id("id")
        val token = call("POST", "api/v4/payments/token",
            """{"card_number":"4242424242424242","expiry_month":"12","expiry_year":"2035","cvv":"123","cardholder_name":"Dee Driver"}""")!!
            .id("token_id")
        val card = call("POST", "api/v5/users/payment-sources", """{"token_id":"$token","postcode":"NW1 6XE"}""")!!.id("id")
        return vehicle to card
    }

    /**
     * Books [listingId] through the backend's checkout (price quote, then checkout), [hours] long from [startsInMinutes]
     * from now (0: running now); paid on arrival, or paid by card with the billing stand-in switched on for that call.
     * Returns the booking's id.
     */
    /** The driver has answered the SMS preferences already, so a start/stop checkout does not ask for them (SmsPreferencesTest). */
    fun smsPreferencesSaved() = call("POST", "api/v5/users/communications", """{"email_opt_in":false,"sms_opt_in":true}""")

    fun book(listingId: Int, startsInMinutes: Long = 0, hours: Long = 2, vrm: String = "AB12 CDE", payOnArrival: Boolean = false): Int {
        val start = Instant.now().plus(startsInMinutes, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.MINUTES)
        val end = start.plus(hours, ChronoUnit.HOURS)
        val quote = call("POST", "api/v5/checkout/summary",
            """{"listing_id":$listingId,"vrm":"$vrm","dates":[{"start_date":"$start","end_date":"$end"}]}""")!!.id("quote_id")
        if (payOnArrival) return call("POST", "api/v5/checkout", """{"quote_id":"$quote","pay_on_arrival":true}""")!!.id("booking_id").toInt()
        AppRun.backend().setPaymentsSucceed(true)
        try {
            return call("POST", "api/v5/checkout", """{"quote_id":"$quote"}""")!!.id("booking_id").toInt()
        } finally {
            AppRun.backend().setPaymentsSucceed(false)
        }
    }

    /** Starts a pay-as-you-park session at [listingId] with a vehicle and a card added first; returns its booking id. */
    fun startSession(listingId: Int, vrm: String = "EV70 LTR"): Int {
        val (vehicle, card) = addVehicleAndCard(vrm)
        return call("POST", "api/v5/checkout/start",
            """{"listing_id":$listingId,"vehicle_id":$vehicle,"payment_source_id":$card}""")!!.id("booking_id").toInt()
    }

    /** Fetches the driver's profile into the app and its cache, as the app does after signing in. */
    fun loadProfile(app: SoldeVexApplication) {
        val userManager = (app.generatedComponent() as AppComponent).userManager.get()
        val fetch = CoroutineScope(Dispatchers.IO).async { userManager.getUser() }
        check(OnScreen.waitFor { fetch.isCompleted }) { "the signed-in user was not fetched" }
        // The cache write runs on the app's background queue after the answer.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A value of the answer, at its top or under "data". */
    private fun JsonObject.id(key: String): String = (get(key) ?: getAsJsonObject("data").get(key)).asString

    companion object {
        const val PASSWORD = "secret123"

        /** An account already on the stand-in (by default the seed data's driver, stubs/resources/backend/seed.json), signed in in the app. */
        fun existingDriver(app: SoldeVexApplication, email: String = "driver@example.com", password: String = "password1"): SignedIn =
            signIn(app, email, password)

        /** Registers an account on the stand-in (as the website's sign-up does, no consents answered). */
        fun register(email: String, password: String = "password1") {
            http("POST", "api/v5/auth/register", """{"email":"$email","password":"$password","first_name":"New","last_name":"Driver"}""", null)
        }

        /**
         * Registers a driver (its consents answered, as the app's own sign-up asks them), runs [before] as that driver on the stand-in (what the account already holds,
         * e.g. vehicles added on another device), then signs the app in.
         */
        fun newDriver(app: SoldeVexApplication, firstName: String = "Ada", lastName: String = "Lane", phone: String? = null,
                      before: SignedIn.() -> Unit = {}): SignedIn {
            AppRun.backend().setLogRequests(true)
            val email = "driver-" + UUID.randomUUID().toString().take(8) + "@example.com"
            http("POST", "api/v5/auth/register",
                """{"email":"$email","password":"$PASSWORD","first_name":"$firstName","last_name":"$lastName",""" +
                    """"consents":[{"name":"standard","accepted":true},{"name":"marketing","accepted":false}]""" +
                    (if (phone != null) ""","phone":"$phone"}""" else "}"), null)
            return signIn(app, email, PASSWORD, before)
        }

        private fun signIn(app: SoldeVexApplication, email: String, password: String, before: SignedIn.() -> Unit = {}): SignedIn {
            val token = http("POST", "api/v5/oauth/token",
                """{"grant_type":"password","username":"$email","password":"$password"}""", null)!!
            val access = token.get("access_token").asString
            SignedIn(email, access).before()
            // As the sign-in's session start does: the token into the session, then the user fetched and kept.
            val component = app.generatedComponent() as AppComponent
            val session = component.session.get()
            session.oAuthToken = OAuthToken(accessToken = access, refreshToken = token.get("refresh_token")?.asString)
            session.notifyOnSessionStart()
            return SignedIn(email, access).apply { loadProfile(app) }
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
