/*
 * Keeps HTTP cookies in an in-memory java.net CookieManager, wrapped as an OkHttp jar, and serves
 * them back through loadForRequest from that same store. When a response is saved, an unexpired
 * api_session_id cookie is copied into the SessionStore, but only if no session is stored or the
 * stored one has expired. Every saved cookie is also mirrored into the Android WebView cookie
 * store under the configured base URL.
 */
package app.network

import advertising.ConfigHolder
import advertising.logException
import advertising.logInfo
import analytics.SessionStore
import java.net.CookieManager
import java.net.CookiePolicy
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.JavaNetCookieJar

class SessionCookieJar(
    private val soldeVexEnvironmentConfig: ConfigHolder,
    private val appsFlyerSessionIdStore: SessionStore
) : CookieJar {

    /**
     * ACCEPT_ALL stores cookies from any host, not only those matching the request's origin
     * server.
     */
    private val cookieHandler = CookieManager().let {
        it.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        JavaNetCookieJar(it)
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        logInfo("CookieJar", "saveFromResponse: ${cookies.joinToString(", ") { it.name }}")
        cookieHandler.saveFromResponse(url, cookies)
        cookies.find { it.name == "api_session_id" }?.let { sessionCookie ->
            val currentSessionTimestamp = System.currentTimeMillis()

            // A blank value or an already expired cookie never reaches the session store.
            if (sessionCookie.value.isNotBlank() && sessionCookie.expiresAt >= currentSessionTimestamp) {
                // Only replace the stored session id when none is stored or the stored one has expired.
                synchronized(appsFlyerSessionIdStore) {
                    val currentSession = appsFlyerSessionIdStore.currentSession
                    val deviceTimestamp = System.currentTimeMillis()

                    // For example, a stored session expiring at 1000 with the clock at 1500 is
                    // replaced by a cookie expiring at 5000. A stored session expiring at 2000 is
                    // kept.
                    if ((currentSession == null
                                || deviceTimestamp >= currentSession.expiresAt)
                        && deviceTimestamp <= sessionCookie.expiresAt
                    ) {
                        appsFlyerSessionIdStore.currentSession =
                            SessionStore.Session(sessionCookie.value, sessionCookie.expiresAt)
                    }
                }
            }
        }

        // Any failure from the WebView cookie store is logged and swallowed, so the OkHttp-side
        // storage above still counts.
        try {
            val cookieManager = android.webkit.CookieManager.getInstance()
            cookies.forEach {
                // Only name and value are passed on. The cookie's domain, path and expiry are not
                // carried over.
                val cookie = "${it.name}=${it.value};"
                cookieManager.setCookie(soldeVexEnvironmentConfig.envConfig.baseUrl, cookie)
            }
        } catch (exception: Exception) {
            logException(exception)
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        cookieHandler.loadForRequest(url).also {
            logInfo("CookieJar", "loadForRequest: ${it.joinToString(", ") { cookie -> cookie.name }}")
        }

}
