/*
 * Runs a Facebook read-permission login from an Activity and reports every outcome to one
 * FacebookAuthCallback. Construction registers a LoginCallbackAdapter for the login request code
 * in the given CallbackManager, so results passed to handleActivityResult can reach onSuccess,
 * onCancel or onError. startLogin either reports an existing token at once, or builds a PKCE login
 * request, logs a start event and launches FacebookActivity for a result. onSuccess stores the
 * LoginResult in pendingLoginResult, and handleActivityResult reads and clears it. Callers should
 * set resultListener before startLogin and forward their onActivityResult calls to
 * handleActivityResult.
 */
package com.soldevex.feature.usermanagement.manager

import activitycompat.ComponentActivity

import callback.CallbackManager

import core.AccessToken
import core.AccessTokenManager
import core.ActivityResultHandler
import core.AuthenticationTokenManager
import core.FacebookCallback
import core.FacebookSdk
import core.ProfileStore

import guard.LoggingUtil

import login.CodeChallengeMethod
import login.LoginCallbackAdapter
import login.LoginClient
import login.LoginConfig
import login.LoginLogger
import login.LoginManager
import login.LoginResult
import login.LoginResultCallback
import login.PkceUtil

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.facebook.FacebookActivity
import com.facebook.FacebookException

import com.soldevex.R

import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

/**
 * When accessToken holds a non-empty token, startLogin reports it directly and launches no login.
 */
class FacebookAuthManager(
    val activity: Activity,
    val loginManager: LoginManager,
    callbackManager: CallbackManager,
    val accessToken: AccessToken?,
) : FacebookCallback<LoginResult> {

    /**
     * Every result is delivered through a safe call on this listener, so any result that arrives
     * while it is null is dropped.
     */
    var resultListener: FacebookAuthCallback? = null
    /**
     * Set by onSuccess; handleActivityResult uses its token only when the constructor accessToken
     * has none, and clears it.
     */
    var pendingLoginResult: LoginResult? = null

    /**
     * After init, this field is used only to forward onActivityResult calls.
     */
    val callbackManager: ActivityResultHandler = callbackManager

    /**
     * The adapter must be registered before any result is forwarded, or the login result has no
     * callback to reach.
     */
    init {
        val callback = LoginCallbackAdapter(loginManager, this)
        val requestCode = CallbackManager.RequestCodeOffset.Login.toRequestCode()
        callbackManager.callbacks[requestCode] = callback
    }

    fun startLogin() {
        val existingToken = accessToken?.token
        // A null or empty token both lead to a full login; any other value takes the else branch.
        if (existingToken.isNullOrEmpty()) {
            val permissions = activity.getResources().getStringArray(R.array.facebook_permissions)
            // A single publish permission aborts the call with a FacebookException before anything
            // is logged or launched.
            for (permission in permissions) {
                if (LoginManager.Companion.isPublishPermission(permission)) {
                    throw FacebookException("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
                }
            }
            val request: LoginConfig = LoginConfig(permissions.asList())
            // This only logs a warning; the login still goes through startActivityForResult below.
            if (activity is ComponentActivity) {
                Log.w(LoginManager.TAG, "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().")
            }
            var codeChallengeMethod: CodeChallengeMethod
            var codeVerifier: String
            // The S256 challenge is tried first; if creating it throws, the method falls back to
            // PLAIN and sends the raw verifier as the challenge.
            try {
                codeChallengeMethod = CodeChallengeMethod.S256
                codeVerifier = PkceUtil.createCodeChallenge(
                    request.codeVerifier,
                    CodeChallengeMethod.S256
                )
            } catch (fe: FacebookException) {
                codeChallengeMethod = CodeChallengeMethod.PLAIN
                codeVerifier = request.codeVerifier
            }
            // A fresh random UUID becomes the request's authId, which also keys the logged start
            // event.
            val loginRequest = LoginClient.Request(
                loginManager.loginBehavior,
                request.permissions.toSet(),
                loginManager.defaultAudience,
                loginManager.authType,
                FacebookSdk.getApplicationId(),
                UUID.randomUUID().toString(),
                loginManager.targetApp,
                request.nonce,
                request.codeVerifier,
                codeVerifier,
                codeChallengeMethod
            )
            // Marked as a reauthorization when a current access token is still active.
            loginRequest.isReauthorize = AccessToken.Companion.isCurrentAccessTokenActive()
            loginRequest.messengerPageId = null
            loginRequest.resetMessengerState = false
            loginRequest.isFamilyLogin = false
            loginRequest.shouldSkipAccountDeduplication = false
            val loginLogger: LoginLogger? = LoginManager.LoginLoggerProvider.getLogger(activity)
            if (loginLogger != null) {
                val eventName: String?
                if (loginRequest.isFamilyLogin) {
                    eventName = "foa_mobile_login_start"
                } else {
                    eventName = "fb_mobile_login_start"
                }
                if (!LoggingUtil.isDisabled(loginLogger)) {
                    // Any Throwable from building or sending the event goes to
                    // LoggingUtil.logException, so a logging failure never stops the login.
                    try {
                        val params = LoginLogger.Companion.newParameters(loginRequest.authId)
                        // A JSON failure drops only the "6_extras" parameter; the event is still
                        // logged below.
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("login_behavior", loginManager.loginBehavior.toString())
                            jsonObject.put(
                                "request_code",
                                CallbackManager.RequestCodeOffset.Login.toRequestCode()
                            )
                            jsonObject.put(
                                "permissions",
                                TextUtils.join(",", loginRequest.permissions)
                            )
                            jsonObject.put(
                                "default_audience",
                                loginRequest.defaultAudience.toString()
                            )
                            jsonObject.put("isReauthorize", loginRequest.isReauthorize)
                            val facebookVersion: String? = loginLogger.facebookVersion
                            if (facebookVersion != null) {
                                jsonObject.put("facebookVersion", facebookVersion)
                            }
                            if (loginRequest.targetApp != null) {
                                jsonObject.put(
                                    "target_app",
                                    loginRequest.targetApp.toString()
                                )
                            }
                            params.putString("6_extras", jsonObject.toString())
                        } catch (e: JSONException) {
                        }
                        loginLogger.appEventsLogger.logEvent(params, eventName)
                    } catch (e2: Throwable) {
                        LoggingUtil.logException(loginLogger, e2)
                    }
                }
            }
            // Under the shared lock, a LoginResultCallback is added only if none is registered for
            // this request code yet; an existing one is kept.
            synchronized<Unit?>(CallbackManager.lock) {
                val requestCodeKey: Int = CallbackManager.RequestCodeOffset.Login.toRequestCode()
                if (!CallbackManager.staticCallbacks.containsKey(requestCodeKey)) {
                    CallbackManager.staticCallbacks[requestCodeKey] = LoginResultCallback(loginManager)
                }
                null
            }
            val intent = Intent()
            intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity::class.java)
            intent.setAction(loginRequest.loginBehavior.toString())
            val loginRequestBundle = Bundle()
            loginRequestBundle.putParcelable("request", loginRequest)
            intent.putExtra("com.facebook.LoginFragment:Request", loginRequestBundle)
            // If no activity resolves for the intent, an ERROR completion is logged and the
            // exception is thrown, so the caller sees the failure instead of nothing happening.
            if (FacebookSdk.getApplicationContext().getPackageManager()
                    .resolveActivity(intent, 0) == null
            ) {
                val exception = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
                LoginManager.logCompleteLogin(
                    activity,
                    LoginClient.Result.Code.ERROR,
                    null,
                    exception,
                    false,
                    loginRequest
                )
                throw exception
            }
            // A launch that fails anyway is logged and thrown in the same way as the check above.
            try {
                activity.startActivityForResult(intent, CallbackManager.RequestCodeOffset.Login.toRequestCode())
            } catch (e3: ActivityNotFoundException) {
                val exception2 = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
                LoginManager.logCompleteLogin(
                    activity,
                    LoginClient.Result.Code.ERROR,
                    null,
                    exception2,
                    false,
                    loginRequest
                )
                throw exception2
            }
        } else {
            // The existing token is reported with a null email and no exception.
            this.resultListener?.onResult(
                FacebookAuthData(
                    facebookAccessToken = existingToken,
                    email = null
                ),
                null
            )
        }
    }


    /**
     * Handles only request code 2021 itself; other codes are just forwarded to the callback
     * manager.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding comes before the 2021 check, so any onSuccess this triggers has already
        // stored pendingLoginResult when it is read below.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2021) {
            val success = resultCode == Activity.RESULT_OK
            // Example: accessToken is null and the pending result holds "abc", so "abc" is used; a
            // non-null constructor token wins over the pending one.
            val accessTokenString = accessToken?.token ?: pendingLoginResult?.accessToken?.token
            // Cleared whatever the outcome, so a later result cannot reuse a stale login.
            pendingLoginResult = null
            // Needs both RESULT_OK and a token; a cancelled result or a missing token clears the
            // session below.
            if (success && accessTokenString != null) {
                resultListener?.onResult(
                    FacebookAuthData(
                        facebookAccessToken = accessTokenString,
                        email = data?.getStringExtra("data")
                    ),
                    null
                )
            } else {
                // Clear the signed-in state and disallow express login.
                AccessTokenManager.Companion.getInstance().setCurrentAccessToken(null, true)
                AuthenticationTokenManager.Companion.setCurrentAuthenticationToken(null)
                ProfileStore.Companion.getInstance().setCurrentProfile(null, true)
                // apply() writes the flag asynchronously; the failure callback below does not wait
                // for it.
                val editor = loginManager.sharedPreferences.edit()
                editor.putBoolean("express_login_allowed", false)
                editor.apply()
                // eek! pass a null here, since the login was invalid.
                resultListener?.onResult(null, FacebookAuthException(activity.getString(R.string.login_facebook_error)))
            }
        }
    }

    /**
     * A cancel sends null data and a null exception, which is how the listener tells it apart from
     * an error.
     */
    override fun onCancel() {
        resultListener?.onResult(null, null)
    }

    /**
     * A null message becomes the text "null" through toString().
     */
    override fun onError(error: FacebookException) {
        resultListener?.onResult(null, FacebookAuthException(error.message.toString()))
    }

    override fun onSuccess(loginResult: LoginResult) {
        // pendingLoginResult is stored even when the token is null; that case is reported as an
        // exception with an empty message.
        val accessToken = loginResult.accessToken?.token
        pendingLoginResult = loginResult
        if (accessToken != null) {
            resultListener?.onResult(
                FacebookAuthData(
                    facebookAccessToken = accessToken,
                    email = null
                ), null)
        } else {
            resultListener?.onResult(null, FacebookAuthException(""))
        }
    }

    /**
     * email is filled only from the "data" extra in handleActivityResult; the other success paths
     * pass null.
     */
    data class FacebookAuthData(
        val facebookAccessToken: String,
        val email: String?
    )

    class FacebookAuthException(message: String) : Exception(message)

    /**
     * Exactly one of the two arguments is non-null, except on cancel, where both are null.
     */
    fun interface FacebookAuthCallback {
        fun onResult(data: FacebookAuthData?, exception: FacebookAuthException?)
    }
}
