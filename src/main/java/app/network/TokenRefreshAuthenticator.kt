/*
 * OkHttp calls authenticate after a challenge response. On a 401 it refreshes the OAuth token once
 * and retries the request with whatever token is newest. Refreshes are serialized by locking the
 * application object, so concurrent 401s share one refresh. The request's Authorization header is
 * compared with the stored token, so a request sent with a token that another thread has already
 * replaced is just retried with the new one.
 */
package app.network

import advertising.logInfo
import advertising.logWarning
import api.consumer.OAuthApi
import app.account.SessionManager
import app.di2.InjectingApplication
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import request.OAuthAccessRequest

/**
 * Used for refreshing the access token every time a 401 HTTP code is received.
 */
class TokenRefreshAuthenticator(private val context: InjectingApplication, private val refreshPolicy: OAuthApi?, private val session: SessionManager) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null makes OkHttp deliver the response as is, for example a 407 proxy
        // challenge.
        if (response.code != 401) return null
        // A non-null priorResponse means this 401 answers an earlier retry, so a second failure
        // clears the session instead of looping.
        if (refreshPolicy == null || response.priorResponse != null) {
            session.clearSession()
            return null // No refresh API or repeated failure.
        }
        val request: Request = response.request
        logInfo("OAuthInterceptor", "Begin refresh access token for request: ${request.url}")

        synchronized(context) {
            logInfo("OAuthInterceptor", "oAuthToken is " + if (session.oAuthToken != null) "not null" else "null")
            session.oAuthToken?.also { oAuthToken ->
                val requiresTokenRefresh: Boolean = request.header("Authorization")
                        ?.let {
                            // For example, header "Bearer abc" with stored token "abc" needs a
                            // refresh, while a stored token "xyz" means it was already refreshed
                            // and only a retry follows.
                            oAuthToken.accessToken != null && it.contains(oAuthToken.accessToken!!)
                        } ?: false

                logInfo("OAuthInterceptor", "requiresTokenRefresh: $requiresTokenRefresh")
                if (requiresTokenRefresh) {
                    // This is a synchronous call on the OkHttp thread while the lock is held, so
                    // other threads with 401s wait for it.
                    val refreshTokenResponse = refreshPolicy.requestToken(OAuthAccessRequest.refreshRequest(context, oAuthToken)).execute()
                    // On a non-200 result the stored token is left unchanged, and the code below
                    // still retries with it.
                    when (refreshTokenResponse.raw().code) {
                        200 -> {
                            logInfo("OAuthInterceptor", "Access token refreshed successfully")
                            session.oAuthToken = refreshTokenResponse.body()
                        }
                        else -> logWarning("OAuthInterceptor", "Failed to refresh access token: ${refreshTokenResponse.raw().code}")

                    }
                }
            }
        }
        // we check for updated oAuthToken again to ensure that we are sending the latest version of it.
        session.oAuthToken?.accessToken?.let { newToken ->
            return request.newBuilder().apply { addBearerToken(newToken) }.build()
        }
        // Null also results when no access token is stored, so the 401 reaches the caller.
        return null
    }
}
