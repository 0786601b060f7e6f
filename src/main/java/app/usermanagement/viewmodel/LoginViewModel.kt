/*
 * Runs the login screen's flow, from password sign-in through consent checks to the final
 * completion effect. submitLogin posts the form fields as a SubmitLogin action, and authenticate
 * runs the password login. The result becomes an MFA effect, a completion message or an error
 * dialog. After login, resolveConsentsPostLogin checks standard consents, then
 * checkIfUserIsSpaceOwner checks space-owner consents, and both end in showLoginComplete unless a
 * consent wall is shown. registrationConfig and registrationModel are shared state that shape the
 * MFA config and the hasMergedAccounts flag.
 */
package app.usermanagement.viewmodel

import advertising.logException
import analytics.AnalyticsProvider
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.ConsentWallModel
import app.account.LoginResult
import app.booking3.ConsentInfo
import app.booking3.ConsentName
import app.camera3.AnalyticsTracker
import app.dialog5.AlertDialogV2
import app.payment.intent.UserManager
import app.requests.Request
import app.viewstate.Event
import auth.AuthController
import auth.AuthControllerConfig
import com.soldevex.data.model.value
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.networkutil.exceptions.ApiException
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import paymentrepo.ConsentRepository
import request.LoginRequest
import ui.viewmodel.BaseViewModel
import app.viewstate.hide
import app.viewstate.showComplete
import app.viewstate.setBuilderState
import com.soldevex.jp.R

class LoginViewModel(
    val context: Application,
    val analytics: AnalyticsTracker,
    val consentRepository: ConsentRepository,
    val authController: AuthController,
    userManager: UserManager,
) : BaseViewModel() {

    /**
     * Read by submitLogin, where null becomes an empty string; a 10002 login error clears
     * password.
     */
    val username = MutableLiveData<String>()

    val password = MutableLiveData<String>()

    /**
     * Only autoStandardConsent and isPartialAccountRegistration are read here; every flag starts
     * false.
     */
    var registrationConfig = RegistrationConfig(false, false, false, false)

    /**
     * Only mergingAccessToken is read here, for the MFA config and the hasMergedAccounts flag.
     */
    var registrationModel = RegistrationModel()

    // Current user, unwrapped from the repository's result wrapper
    val user: StateFlow<User?> = userManager.userRepository.getUserFlow()
        .map { it.value }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Screen effects, delivered one at a time through send.
     */
    sealed class LoginEffect : Request() {
        object Reset : LoginEffect()
        object Retry : LoginEffect()
        object Dismissed : LoginEffect()
        data class LoginComplete(val hasMergedAccounts: Boolean) : LoginEffect()
        data class ShowMFA(
            val initialChallengeId: String,
            val authControllerConfig: AuthControllerConfig,
            val userEmail: String,
        ) : LoginEffect()
        data class ShowConsentWallForStandard(val model: ConsentWallModel) : LoginEffect()
        data class ShowConsentWallForSpaceOwner(val model: ConsentWallModel) : LoginEffect()
    }

    /**
     * Posted through delegateEvents rather than send, so the login request itself is issued from
     * outside this class.
     */
    sealed class LoginAction {
        data class SubmitLogin(val username: String, val password: String) : LoginAction()
    }

    /** Where the login form's links lead (the screen navigates there). */
    sealed class Navigation : Request() {
        object ForgotPassword : Navigation()
    }

    fun navigate(navigation: Navigation) = send(navigation)

    fun checkIfUserIsSpaceOwner() {
        // user starts as null until the repository flow first emits, so a call made before that
        // returns without sending any effect.
        val currentUser = user.value ?: return

        // Example: with autoStandardConsent true, or isSpaceOwner null or false, login completes
        // with no consent lookup; only a confirmed space owner gets the lookup.
        if (registrationConfig.autoStandardConsent || currentUser.isSpaceOwner != true) {
            return showLoginComplete()
        }

        viewModelScope.launch {
            val pendingResult = consentRepository.getPendingConsents(
                consentTypes = listOf(ConsentName.SPACE_OWNER),
            )
            // A failed lookup still completes the login through showLoginComplete, so a consent
            // error never blocks sign-in.
            if (pendingResult.isSuccess) {
                // Destructures the result's first component, the list of pending consents.
                val (pending) = pendingResult.getOrThrow()
                hide()
                if (pending.isNotEmpty()) {
                    // The pending list is copied into an ArrayList for the model, and
                    // isNewUserConsents is true only when isNewUser is exactly true.
                    val model = ConsentWallModel(
                        pendingConsents = ArrayList(pending),
                        isNewUserConsents = currentUser.isNewUser == true,
                    )
                    send(LoginEffect.ShowConsentWallForSpaceOwner(model))
                } else {
                    showLoginComplete()
                }
            } else {
                showLoginComplete()
            }
        }
    }

    /**
     * The login screen's lifecycle request handler: once the screen is destroyed, pending auth
     * requests are cancelled. It never consumes the request, so later handlers still see it.
     */
    fun onLifecycleChange(lifecycle: androidx.lifecycle.Lifecycle): Boolean {
        if (lifecycle.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            authController.cancelRequests()
        }
        return false
    }

    /**
     * Cancels pending auth requests here as well, so they stop when the view model is cleared even
     * if a DESTROYED lifecycle event never arrived.
     */
    override fun onCleared() {
        super.onCleared()
        authController.cancelRequests()
    }

    /**
     * hasMergedAccounts is true only for a partial-account registration that holds a merging
     * token; for example, partial true with a null token gives false.
     */
    fun showLoginComplete() {
        hide()
        send(
            LoginEffect.LoginComplete(
                hasMergedAccounts = registrationConfig.isPartialAccountRegistration &&
                    registrationModel.mergingAccessToken != null,
            ),
        )
    }

    /**
     * Maps API error codes to dialogs, and any other error falls through to the generic error. For
     * 1001 the dialog shows the server's message, and its positive button resubmits with the
     * current form fields. For 10001 the positive button sends Dismissed, and for 10008 it sends
     * Reset.
     */
    private fun handleLoginError(e: Throwable) {
        when {
            e is ApiException && e.apiError.code == 1001 -> {
                val builder = AlertDialogV2.Builder()
                builder.message = e.apiError.message
                builder.positiveButtonRes = R.string.login_dialog_ok
                builder.positiveHandler = { _, _ -> submitLogin() }
                builder.setNegativeButton(R.string.ok, null)
                setBuilderState(builder)
            }
            e is ApiException && e.apiError.code == 10001 -> {
                val builder = AlertDialogV2.Builder()
                builder.messageRes = R.string.login_invalid_title
                builder.footnoteRes = R.string.login_invalid_message
                builder.positiveButtonRes = R.string.login_dialog_ok
                builder.positiveHandler = { _, _ -> send(LoginEffect.Dismissed) }
                builder.setNegativeButton(R.string.not_now, null)
                setBuilderState(builder)
            }
            e is ApiException && e.apiError.code == 10008 -> {
                val builder = AlertDialogV2.Builder()
                builder.messageRes = R.string.login_locked_title
                builder.footnoteRes = R.string.login_locked_message
                builder.positiveButtonRes = R.string.login_locked_reset
                builder.positiveHandler = { _, _ -> send(LoginEffect.Reset) }
                setBuilderState(builder)
            }
            e is ApiException && e.apiError.code == 10002 -> {
                // Only this code clears the password field before showing the generic error.
                password.value = ""
                showError(retryAction = null, throwable = e)
            }
            else -> showError(retryAction = null, throwable = e)
        }
    }

    /** Shows the progress a login request runs under (the result handlers hide it). */
    fun setStatus() = showLoading()

    /**
     * Exceptions thrown by loginWithPassword take the same path as a failed result, so every
     * failure reaches handleLoginError. setStatus is meant to be called first to show the progress
     * that the handlers later hide.
     */
    fun authenticate(request: LoginRequest, authConfig: AuthControllerConfig) {
        viewModelScope.launch {
            try {
                val result = authController.loginWithPassword(
                    loginRequest = request,
                    facebookAccountId = null,
                    authControllerConfig = authConfig,
                )
                result.fold(
                    onSuccess = { handleAuthResult(it, request) },
                    onFailure = { handleLoginError(it) },
                )
            } catch (e: Exception) {
                handleLoginError(e)
            }
        }
    }

    private fun handleAuthResult(result: LoginResult, request: LoginRequest) {
        // An MFA response without a challenge id cannot start the MFA screen, so it ends in an
        // error instead.
        if (result.requiresMfa) {
            val apiChallengeId = result.challengeId
            if (apiChallengeId.isNullOrEmpty()) {
                hide()
                showError(
                    retryAction = null,
                    throwable = Exception("Could not request MFA code, please try again"),
                )
            } else {
                // The MFA config is rebuilt from the shared registration state, and the email
                // shown is the request's username.
                send(
                    LoginEffect.ShowMFA(
                        initialChallengeId = apiChallengeId,
                        authControllerConfig = AuthControllerConfig(
                            registrationModel.mergingAccessToken,
                            registrationConfig.isPartialAccountRegistration,
                        ),
                        userEmail = request.username,
                    ),
                )
            }
        } else {
            // This path always reports hasMergedAccounts false, unlike showLoginComplete, and the
            // effect is sent only once the completion message's callback runs.
            showComplete(
                message = context.getString(R.string.login_success),
                messageRes = null,
                callback = { send(LoginEffect.LoginComplete(hasMergedAccounts = false)) },
            )
        }
    }

    /** The login button (or the keyboard's done action on a valid form): submits the login. */
    fun onSubmitLoginButtonClicked() = submitLogin()

    fun submitLogin() {
        // The analytics event is recorded before the action is posted, so it counts the attempt
        // whatever the outcome.
        analytics.fetchConfig(R.string.event_login_submitted, AnalyticsProvider.FIREBASE)
        delegateEvents.value = Event(
            LoginAction.SubmitLogin(username = username.value ?: "", password = password.value ?: ""),
        )
    }

    fun autoConsentsSignUp() {
        // Holds at most one consent, the first pending one, marked as accepted; with nothing
        // pending, an empty map is still passed to updateConsents.
        val consents = LinkedHashMap<ConsentInfo, Boolean>()
        viewModelScope.launch {
            val pendingResult = consentRepository.getPendingConsents(
                consentTypes = listOf(ConsentName.STANDARD),
            )
            // If the pending consents cannot be fetched, nothing is updated and login completes.
            if (pendingResult.isFailure) {
                showLoginComplete()
                return@launch
            }

            val (pending) = pendingResult.getOrThrow()
            if (pending.isNotEmpty()) {
                consents[pending[0]] = true
            }

            // A failed update is only logged, and login completes either way.
            consentRepository.updateConsents(consents)
                .onFailure { logException(it) }
            showLoginComplete()
        }
    }

    /**
     * Consents are checked in order: pending standard consents open the standard wall; if there
     * are none, the space-owner check runs next and ends in completion or the space-owner wall.
     */
    fun resolveConsentsPostLogin() {
        viewModelScope.launch {
            val pendingResult = consentRepository.getPendingConsents(
                consentTypes = listOf(ConsentName.STANDARD),
            )
            if (pendingResult.isSuccess) {
                val (pending) = pendingResult.getOrThrow()
                if (pending.isNotEmpty()) {
                    val model = ConsentWallModel(
                        pendingConsents = ArrayList(pending),
                        isNewUserConsents = false,
                    )
                    send(LoginEffect.ShowConsentWallForStandard(model))
                } else {
                    checkIfUserIsSpaceOwner()
                }
            }
        }
    }
}
