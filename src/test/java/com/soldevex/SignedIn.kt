package com.soldevex

import app.account.OAuthToken
import app.di2.AppComponent
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import java.net.HttpURLConnection
import java.net.URL

/**
 * Test set-up for jobs that run behind sign-in: signs the user in at the backend stand-in (password grant)
 * and hands the tokens to the app's session, as a completed sign-in does.
 */
object SignedIn {
    fun asUser(app: SoldeVexApplication, email: String = "driver@example.com", password: String = "password1") {
        val conn = URL(AppRun.backend().baseUrl() + "api/v5/oauth/token").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use {
            it.write("""{"grant_type":"password","username":"$email","password":"$password"}""".toByteArray())
        }
        val answer = JsonParser.parseString(conn.inputStream.bufferedReader().readText()).asJsonObject
        val token = OAuthToken(
            accessToken = answer.get("access_token").asString,
            refreshToken = answer.get("refresh_token").asString,
        )
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        component.sessionManager.get().oAuthToken = token
    }
}
