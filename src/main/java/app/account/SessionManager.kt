/*
 * Keeps a legacy token in shared preferences and an OAuth token in a session cache, and restores
 * both at construction. The property setters persist or clear storage when a token changes.
 * Clearing a token posts a session-end notice to listeners on the main thread.
 */
package app.account

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import kotlinx.coroutines.runBlocking
import app.cache3.SessionCacheDataSource
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Maintains the current user session. The session data is persisted between app launches.
 */
class SessionManager(
    private val prefs: SharedPreferences,
    private val sessionCacheStore: SessionCacheDataSource,
) {
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Notified on the main thread when a session starts or ends.
     */
    @Transient
    val onSessionChangedListeners: ArrayList<SessionListener> = ArrayList()

    /**
     * The setter ignores unchanged values; any change is written to or removed from preferences.
     */
    var legacyToken: String? = null
        set(value) {
            if (field != value) {
                field = value
                onLegacyTokenChange(value)
            }
        }

    private fun onLegacyTokenChange(token: String?) {
        if (token != null) {
            prefs.edit {
                putString(TOKEN_KEY, legacyToken)
            }
        } else {
            prefs.edit {
                remove(TOKEN_KEY)
            }
            notifyOnSessionEnd()
        }
    }

    /**
     * Any change of OAuth token, including to null, drops the legacy token after the cache is
     * updated.
     */
    var oAuthToken: OAuthToken? = null
        set(value) {
            if (field != value) {
                field = value
                onTokenChange(value)
                // Clear out old legacy session
                legacyToken = null
            }
        }

    /**
     * Order matters: the legacy token loads first, then a non-null cached OAuth token replaces it
     * and removes it from preferences. A null cache read changes nothing, so the legacy token
     * survives. runBlocking holds the constructing thread until the read ends.
     */
    init {
        legacyToken = prefs.getString(TOKEN_KEY, null)
        val initialToken = runBlocking(EmptyCoroutineContext) {
            sessionCacheStore.read()
        }
        oAuthToken = initialToken
    }

    private fun onTokenChange(newToken: OAuthToken?) {
        if (newToken != null) {
            sessionCacheStore.insertInBackground(newToken)
        } else {
            sessionCacheStore.clear()
            notifyOnSessionEnd()
        }
    }

    fun clearSession() {
        if (isAuthenticated()) {
            legacyToken = null

            prefs.edit {
                remove(TOKEN_KEY)
            }

            oAuthToken = null
            sessionCacheStore.clear()
        }
    }

    /** isAuthenticated() read as a property. */
    @get:JvmName("isAuthenticatedValue")
    val isAuthenticated: Boolean
        get() = isAuthenticated()

    /**
     * An OAuth token counts only if its access token is non-null; a legacy token alone also
     * suffices.
     */
    fun isAuthenticated(): Boolean {
        return oAuthToken?.accessToken != null || legacyToken != null
    }

    private inline fun dispatchSession(crossinline callback: (SessionListener) -> Unit) {
        onSessionChangedListeners.forEach {
            callback(it)
        }
    }

    /**
     * State is checked when the posted message runs, not when it is posted, so listeners hear only
     * of a session still present then.
     */
    fun notifyOnSessionStart() {
        uiHandler.post {
            if (oAuthToken != null || legacyToken != null) {
                dispatchSession { it.onNewSession() }
            }
        }
    }

    private fun notifyOnSessionEnd() {
        uiHandler.post {
            if (oAuthToken == null && legacyToken == null) {
                dispatchSession { it.onClearSession() }
            }
        }
    }

    interface SessionListener {
        fun onClearSession()
        fun onNewSession()
    }

    companion object {
        private const val TOKEN_KEY = "token_key"
    }
}
