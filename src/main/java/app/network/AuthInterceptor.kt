package app.network

import app.account.SessionManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor for adding authentication headers to requests.
 *
 * Tries to add OAuth token if there is one, then legacy token (which itself may be null).
 */
class AuthInterceptor(private val session: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val newRequestBuilder: Request.Builder = request.newBuilder()

        val oAuthToken = session.oAuthToken
        val legacyToken = session.legacyToken

        // An OAuth access token takes precedence. The legacy PAMH-API-TOKEN header is sent only
        // when there is none, and with neither token the request carries no credentials.
        if (oAuthToken?.accessToken != null) {
            newRequestBuilder.addBearerToken(oAuthToken.accessToken!!)
        } else if (legacyToken != null) {
            newRequestBuilder.addHeader("PAMH-API-TOKEN", legacyToken)
        }

        val newRequest = newRequestBuilder.build()

        return chain.proceed(newRequest)
    }
}
