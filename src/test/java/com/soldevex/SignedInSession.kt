package com.soldevex

import app.account.OAuthToken
import app.di2.AppComponent
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Test set-up for jobs that run behind sign-in: signs the user in at the backend stand-in (password grant)
 * and hands the tokens to the app's session, as a completed sign-in does; books spaces through the
 * backend's own checkout.
 */
object SignedInSession {
    /** The signed-in user's access token at the backend stand-in. */
    lateinit var accessToken: String

    fun asUser(app: SoldeVexApplication, email: String = "driver@example.com", password: String = "password1") {
        val answer = JsonParser.parseString(
            call("api/v5/oauth/token", """{"grant_type":"password","username":"$email","password":"$password"}""", null)
        ).asJsonObject
        val token = OAuthToken(
            accessToken = answer.get("access_token").asString,
            refreshToken = answer.get("refresh_token").asString,
        )
        accessToken = token.accessToken!!
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        component.sessionManager.get().oAuthToken = token
    }

    /** Registers a new account at the backend (as the website's sign-up does, no consents answered). */
    fun register(email: String, password: String = "password1") {
        call("api/v5/auth/register", """{"email":"$email","password":"$password","first_name":"New","last_name":"Driver"}""", null)
    }

    /**
     * Books [listingId] for the signed-in user (price quote, then checkout, paid on arrival), from
     * [startsInMinutes] from now for [hours]; returns the booking's id.
     */
    fun book(listingId: Int, startsInMinutes: Long, hours: Long, vrm: String = "AB12 CDE"): Int {
        val start = Instant.now().plus(startsInMinutes, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.MINUTES)
        val end = start.plus(hours, ChronoUnit.HOURS)
        val summary = call("api/v5/checkout/summary",
            """{"listing_id":$listingId,"vrm":"$vrm","dates":[{"start_date":"$start","end_date":"$end"}]}""", accessToken)
        val quote = Regex("\"quote_id\"\\s*:\\s*\"([^\"]+)\"").find(summary)!!.groupValues[1]
        val booked = call("api/v5/checkout", """{"quote_id":"$quote","pay_on_arrival":true}""", accessToken)
        return Regex("\"booking_id\"\\s*:\\s*(\\d+)").find(booked)!!.groupValues[1].toInt()
    }

    /**
     * Starts a pay-as-you-park session at [listingId] for the signed-in user, with a vehicle and a card added to
     * the account first (as the app's account screens add them); returns the session's booking id.
     */
    fun startSession(listingId: Int, vrm: String = "EV70 LTR"): Int {
        val (vehicle, card) = addVehicleAndCard(vrm)
        val session = call("api/v5/checkout/start",
            """{"listing_id":$listingId,"vehicle_id":$vehicle,"payment_source_id":$card}""", accessToken)
        return id(session, "booking_id").toInt()
    }

    private fun id(answer: String, key: String) = Regex("\"$key\"\\s*:\\s*\"?([^\",}]+)").find(answer)!!.groupValues[1]

    /** Adds a vehicle and a card to the signed-in user's account; returns their ids. */
    fun addVehicleAndCard(vrm: String = "EV70 LTR"): Pair<String, String> {
        val vehicle = id(call("api/v4/users/vehicles", """{"registration":"$vrm"}""", accessToken), "id")
        val token = id(call("api/v4/payments/token",
            """{"card_number":"4242424242424242","expiry_month":"12","expiry_year":"2030","cvv":"123","cardholder_name":"Dee Driver"}""",
            accessToken), "token_id")
        val card = id(call("api/v5/users/payment-sources", """{"token_id":"$token"}""", accessToken), "id")
        return vehicle to card
    }

    /** Loads the signed-in user's profile into the app and its cache, as the app does after signing in. */
    fun loadProfile(app: SoldeVexApplication) {
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val users = component.walletRepositoryProvider.get()
        var done = false
        kotlin.concurrent.thread {
            kotlinx.coroutines.runBlocking { users.getUser(true) }
            done = true
        }
        val deadline = System.currentTimeMillis() + 5000
        while (!done && System.currentTimeMillis() < deadline) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The cache write runs on the app's background queue after the answer.
        Thread.sleep(300)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun call(path: String, body: String, bearer: String?): String {
        val conn = URL(AppRun.backend().baseUrl() + path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        if (bearer != null) conn.setRequestProperty("Authorization", "Bearer $bearer")
        conn.outputStream.use { it.write(body.toByteArray()) }
        check(conn.responseCode in 200..299) { "$path: ${conn.responseCode} ${conn.errorStream?.bufferedReader()?.readText()}" }
        return conn.inputStream.bufferedReader().readText()
    }
}
