/*
 * Keeps the Firebase messaging token in memory and in shared preferences, and hands it to the
 * backend, the Exponea SDK and the support chat setup. Construction restores the stored token and,
 * for an authenticated session, passes it to Exponea and chat. New tokens, explicit registration
 * and clearing then run through saveToken, registerTokenRemote and pushTokenToServices. Server
 * calls go through the DataHandler, with a listener added per request key that removes itself
 * after the result arrives.
 */
package app.messaging4

import advertising.logException
import analytics.ExponeaSetup
import android.content.SharedPreferences
import api.consumer.ApiRequestFactory
import app.account.SessionManager
import app.camera3.SdkBootstrap
import com.exponea.sdk.Exponea
import com.google.android.gms.tasks.Task
import app.places3.DataResponse
import com.google.firebase.messaging.FirebaseMessaging
import com.soldevex.base.request.SimpleDataRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import featureflags.ApiErrorRetrofitRequest
import handler.DataHandler
import request.PushNotificationRequest
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

class FcmTokenManagerImpl(
    val applicationScope: CoroutineScope,
    val prefs: SharedPreferences,
    val dataHandler: DataHandler,
    val requestFactory: ApiRequestFactory,
    val exponea: ExponeaSetup,
    val chatSupport: SdkBootstrap,
    val session: SessionManager,
) : FcmTokenCallback {

    /**
     * Mirrors the stored key_fcm_token value; onTokenCleared contacts the server only when it is
     * set.
     */
    private var cachedToken: String? = null

    init {
        val token = prefs.getString("key_fcm_token", null)
        saveToken(token)

        // A restored token goes only to the SDKs here; the server register call is not made at
        // startup.
        if (token != null && session.isAuthenticated()) {
            pushTokenToServices(token)
        }
    }

    override fun onTokenReceived(token: String) {
        // Saved even when signed out so it survives restarts; remote registration needs a session.
        saveToken(token)

        if (session.isAuthenticated()) {
            registerTokenRemote(token)
            pushTokenToServices(token)
        }
    }

    override fun registerToken() {
        // Runs in the application scope; a null result, as after a failure, leaves the saved token
        // as it is.
        applicationScope.launch {
            val token = retrieveLatestToken()
            if (token != null) saveToken(token)
            if (token != null && session.isAuthenticated()) {
                registerTokenRemote(token)
                pushTokenToServices(token)
            }
        }
    }

    private suspend fun retrieveLatestToken(): String? {
        return try {
            val messaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance()
            }
            val task: Task<*> = messaging.token
            task.await() as String?
        } catch (e: CancellationException) {
            null
        } catch (e: Exception) {
            logException(e)
            null
        }
    }

    override fun onTokenCleared() {
        // With no cached token nothing is sent to the server, but the SDKs are still told the
        // token is gone.
        cachedToken?.let { token ->
            dataHandler.addListener(this, UnregisterTokenRequest(this))
            val body = PushNotificationRequest(token)
            val builder = requestFactory.createBuilder("key_unregister_fcm_token")
            val settings = builder.requestAdapter
            val call = builder.api.deleteUtilitiesToken(body)
            dataHandler.execute(
                this,
                ApiErrorRetrofitRequest(builder.key, settings, Unit::class.java, builder.apiErrorFactory, call)
            )
        }
        pushTokenToServices(null)
    }

    private fun registerTokenRemote(token: String) {
        // The listener removes itself for this key once the result arrives, so each register call
        // leaves no listener behind.
        dataHandler.addListener(this, object : SimpleDataRequest<Unit>("key_register_fcm_token") {
            override fun onResult(dataResponse: DataResponse) {
                super.onResult(dataResponse)
                dataHandler.remove(this@FcmTokenManagerImpl, "key_register_fcm_token")
            }
        })
        val body = PushNotificationRequest(token)
        val builder = requestFactory.createBuilder("key_register_fcm_token")
        val settings = builder.requestAdapter
        val call = builder.api.createUtilitiesToken(body)
        dataHandler.execute(
            this,
            ApiErrorRetrofitRequest(builder.key, settings, Unit::class.java, builder.apiErrorFactory, call)
        )
    }

    /**
     * A null token removes the key instead of storing null; apply writes in the background.
     */
    private fun saveToken(token: String?) {
        cachedToken = token
        val editor = prefs.edit()
        val current = cachedToken
        if (current != null) {
            editor.putString("key_fcm_token", current)
        } else {
            editor.remove("key_fcm_token")
        }
        editor.apply()
    }

    private fun pushTokenToServices(token: String?) {
        // Exponea takes a non-null string, so a null token is passed as empty, while chat receives
        // null.
        Exponea.handleNewToken(exponea.context, token.orEmpty())
        chatSupport.setToken(token)
    }
}
