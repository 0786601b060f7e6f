package auth

import analytics.AuthStep
import android.content.Context
import api.consumer.JpApi
import api.consumer.OAuthApi
import app.account.LoginResult
import app.account.OAuthToken
import app.account.SessionManager
import app.camera3.AnalyticsTracker
import app.payment.intent.AuthAnalytics.trackAuthFailure
import app.payment.intent.AuthAnalytics.trackAuthSuccess
import app.payment.intent.UserManager
import com.soldevex.feature.usermanagement.data.MfaException
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.networkutil.ApiResult
import com.soldevex.networkutil.RemoteRequestHandler
import com.soldevex.networkutil.exceptions.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import logging.AppLogger
import request.AuthRequest
import request.LoginRequest
import request.MergeUserRequest
import request.OAuthAccessRequest
import request.PatchUserRequest
import request.RegisterRequest
import request.ResendMfaRequest
import retrofit2.await
import java.io.Serializable

/**
 * Every sign-in path ends here: it exchanges credentials (password, MFA code, social or one-time
 * token) for an OAuth token, stores the token in the session, loads the signed-in user and reports
 * the outcome to the analytics. Registration creates the account and then signs in with it.
 */
class AuthController(
    @JvmField val context: Context,
    @JvmField val analytics: AnalyticsTracker,
    private val oAuthApi: OAuthApi,
    private val api: JpApi,
    private val remoteRequestHandler: RemoteRequestHandler,
    private val session: SessionManager,
    private val userManager: UserManager,
) {
    /** Requests started with a callback run here; cancelRequests stops them. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Signs in with a username (email or phone) and password. A token that asks for a second
     * factor gives a result with requiresMfa and the challenge id instead of a user.
     * [facebookAccountId] names a Facebook account the caller is linking; the password grant
     * carries no such field, so it does not change the request.
     */
    suspend fun loginWithPassword(
        loginRequest: LoginRequest,
        facebookAccountId: String? = null,
        authControllerConfig: AuthControllerConfig = AuthControllerConfig(),
    ): Result<LoginResult> {
        val step = if (loginRequest.isPhoneUsername()) AuthStep.PHONE else AuthStep.EMAIL
        return attempt {
            val token = requestToken(OAuthAccessRequest.password(context, loginRequest.username, loginRequest.password))
            val mfaData = token.mfaData
            if (mfaData != null && mfaData.requiresMfa) {
                LoginResult(requiresMfa = true, challengeId = mfaData.challengeData.id, email = loginRequest.username)
            } else {
                val user = startSession(token, step, isRegistration = false, isSilent = false)
                mergeAccounts(authControllerConfig)
                LoginResult(user = user, email = loginRequest.username)
            }
        }.onFailure { reportFailure(step, it, isSignIn = true) }
    }

    /**
     * Completes a sign-in with the code of its MFA challenge. A code the server rejects fails with
     * an MfaException carrying the server's message.
     */
    suspend fun loginWithPassword(
        authRequest: AuthRequest,
        step: AuthStep,
        config: AuthControllerConfig,
    ): Result<LoginResult> = attempt {
        val token = try {
            requestToken(OAuthAccessRequest.mfa(context, authRequest.mfaCode, authRequest.mfaChallengeId))
        } catch (e: ApiException) {
            throw MfaException(e.apiError.message)
        }
        val user = startSession(token, step, isRegistration = false, isSilent = false)
        mergeAccounts(config)
        LoginResult(user = user)
    }.onFailure { reportFailure(step, it, isSignIn = true) }

    /** Asks for a new code for the challenge; answers the id of the challenge now open. */
    suspend fun requestMfaCode(challengeId: String): String {
        val token = call("resendMfaCode") { api.resendMfaCode(ResendMfaRequest(challengeId)) }
        return token.mfaData?.challengeData?.id ?: challengeId
    }

    /** Creates the account, then signs in to it with the same email and password. */
    suspend fun register(
        request: RegisterRequest,
        config: AuthControllerConfig = AuthControllerConfig(),
    ): Result<LoginResult> = attempt {
        call("register") { api.register(request) }
        val token = requestToken(OAuthAccessRequest.password(context, request.email.orEmpty(), request.password))
        val user = startSession(token, AuthStep.EMAIL, isRegistration = true, isSilent = false)
        mergeAccounts(config)
        LoginResult(user = user, email = request.email)
    }.onFailure { reportFailure(AuthStep.EMAIL, it, isSignIn = false) }

    /** Signs in with the id token that Google sign-in handed over. */
    fun loginWithGoogle(idToken: Serializable, config: AuthControllerConfig, callback: (User?, Throwable?) -> Any?) {
        scope.launch {
            attempt {
                val token = requestToken(OAuthAccessRequest.google(context, idToken.toString()))
                val user = startSession(token, AuthStep.GOOGLE, isRegistration = false, isSilent = false)
                mergeAccounts(config)
                user
            }.fold(
                onSuccess = { callback(it, null) },
                onFailure = {
                    reportFailure(AuthStep.GOOGLE, it, isSignIn = true)
                    callback(null, it)
                },
            )
        }
    }

    /**
     * Signs in with a one-time login token (from a link). [provider] names where the token came
     * from, for the log.
     */
    fun loginWithOneTimeToken(provider: String?, oneTimeToken: String?, callback: (User?, Throwable?) -> Any?) {
        scope.launch {
            attempt {
                requireNotNull(oneTimeToken) { "No one-time login token" }
                requestToken(OAuthAccessRequest.oneTime(context, oneTimeToken))
            }.fold(
                onSuccess = { storeTokenAndStartSession(it, provider, AuthStep.ONETIME, false, false, callback) },
                onFailure = {
                    reportFailure(AuthStep.ONETIME, it, isSignIn = false)
                    callback(null, it)
                },
            )
        }
    }

    /** Stores a token obtained elsewhere, loads its user and hands the user to [callback]. */
    fun storeTokenAndStartSession(
        token: OAuthToken,
        provider: String?,
        authStep: AuthStep,
        isRegistration: Boolean,
        isSilent: Boolean,
        callback: (User?, Throwable?) -> Any?,
    ) {
        AppLogger.info("Starting session from ${provider ?: authStep.name}")
        scope.launch {
            attempt { startSession(token, authStep, isRegistration, isSilent) }.fold(
                onSuccess = { callback(it, null) },
                onFailure = {
                    reportFailure(authStep, it, isSignIn = !isRegistration, isSilent = isSilent)
                    callback(null, it)
                },
            )
        }
    }

    /**
     * Saves the details entered while completing a partial account, then reloads the user and
     * calls [onSuccess].
     */
    fun patchUser(userId: Int, request: PatchUserRequest, isPartialUser: Boolean, onSuccess: () -> Unit) {
        scope.launch {
            attempt {
                call("updateUser") { api.updateUser(userId, request).await() }
                userManager.getUser()
            }.fold(
                onSuccess = {
                    if (isPartialUser) {
                        analytics.trackAuthSuccess(AuthStep.EMAIL, isRegistration = true)
                    }
                    onSuccess()
                },
                onFailure = { AppLogger.error(it) },
            )
        }
    }

    /** The signed-in user, to show in the "continue as" dialog; null when nobody is signed in. */
    suspend fun getCurrentUserForDialog(): User? =
        if (session.isAuthenticated()) attempt { userManager.getUser() }.getOrNull() else null

    /** Stops the requests started with a callback; their callbacks are not called. */
    fun cancelRequests() {
        scope.coroutineContext.cancelChildren()
    }

    fun clear() = cancelRequests()

    private suspend fun requestToken(request: OAuthAccessRequest): OAuthToken =
        call("requestToken") { oAuthApi.requestToken(request).await() }

    private suspend fun startSession(token: OAuthToken, step: AuthStep, isRegistration: Boolean, isSilent: Boolean): User {
        session.oAuthToken = token
        session.notifyOnSessionStart()
        val user = userManager.getUser()
        analytics.trackAuthSuccess(step, isRegistration, isSignIn = !isRegistration, isSilent = isSilent)
        return user
    }

    /** Moves the guest account's data into the account just signed in to. */
    private suspend fun mergeAccounts(config: AuthControllerConfig) {
        val mergingAccessToken = config.mergingAccessToken ?: return
        call("mergeUser") { api.mergeUser(MergeUserRequest(mergingAccessToken)).await() }
    }

    /** Runs an API call; a failure is thrown as the API's own error. */
    private suspend fun <T> call(key: String, function: suspend () -> T): T =
        when (val result = remoteRequestHandler.doJpApiCall(key, function)) {
            is ApiResult.SuccessResult -> result.value
            is ApiResult.ErrorResult -> throw result.error
        }

    /** Like runCatching, but a cancelled request stays cancelled. */
    private inline fun <T> attempt(block: () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    private fun reportFailure(step: AuthStep, error: Throwable, isSignIn: Boolean, isSilent: Boolean = false) {
        analytics.trackAuthFailure(context, step, error, isSignIn, isSilent)
    }
}
