/*
 * Drives a password sign-in screen: the typed credentials and their flags live in a state flow,
 * and one-shot outcomes go out as side effects on a shared flow that collectEvents consumes. A
 * login goes through AuthController. Success either hands off to MFA, or stores the user and shows
 * a success dialog whose callback runs the consent checks. Those checks end in a ConsentComplete
 * effect or replace the state with a consent wall. Failures pass through handleError, which maps
 * some API error codes to custom dialogs or a field error, and sends the rest to a generic error
 * effect.
 */
package app.login

import com.soldevex.jp.R

import advertising.logException
import app.account.ConsentWallModel
import app.booking3.ConsentInfo
import app.booking3.ConsentName
import app.dialog5.AlertDialogV2
import app.mfa.MfaData
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthController
import auth.AuthControllerConfig
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.networkutil.exceptions.ApiException
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paymentrepo.ConsentRepository
import request.LoginRequest

/**
 * The assisted values come per screen through LoginViewModelFactory, while the repository and
 * controller are injected; config and model supply the merge token, the partial-registration flag
 * and the automatic-consent switch used below.
 */
class LoginViewModel @AssistedInject constructor(
    @Assisted private val flowId: Int,
    @Assisted private val config: RegistrationConfig,
    @Assisted private val model: RegistrationModel,
    private val consentRepository: ConsentRepository,
    private val authController: AuthController
) : ViewModel() {

    /**
     * One-shot events that collectEvents turns into dialogs, navigation, loader changes and
     * callbacks.
     */
    sealed interface SideEffect {
        data class ShowTaskCompleteDialog(
            @StringRes val messageRes: Int = R.string.success_login_message,
            val callback: () -> Unit
        ) : SideEffect

        /**
         * Either a plain error for generic handling or a ready dialog builder; collectEvents acts
         * on whichever is non-null.
         */
        data class ShowError(
            val error: Throwable? = null,
            val actionBuilder: AlertDialogV2.Builder? = null,
        ) : SideEffect
        data object ShowRegister : SideEffect
        data object ShowSmsApp : SideEffect
        /**
         * Computed in emitConsentComplete from the registration config and merge token.
         */
        data class ConsentComplete(val hasMergedAccounts: Boolean = false) : SideEffect
        /**
         * Updates both the isLoading flag of a LoginState and the controller's progress indicator.
         */
        data class ToggleLoader(val show: Boolean) : SideEffect
        /** The account asks for a second factor: the MFA screen completes the sign-in. */
        data class ShowMfa(val mfaData: MfaData) : SideEffect
    }

    /**
     * LoginState holds the form; once a consent wall replaces it, every update written only for
     * LoginState leaves the state unchanged.
     */
    sealed interface UiState {
        data class LoginState(
            val emailOrPhoneNumber: String = "",
            val password: String = "",
            val loginEnabled: Boolean = false,
            val hasInvalidCredentials: Boolean = false,
            val user: User? = null,
            /** True while a login or consent request runs (the loader is up). */
            val isLoading: Boolean = false
        ) : UiState

        data class ConsentWallState(
            val consentWallModel: ConsentWallModel
        ) : UiState
    }

    /**
     * Starts empty with login disabled until both fields hold text.
     */
    private val stateMutable = MutableStateFlow<UiState>(UiState.LoginState())
    val state = stateMutable as StateFlow<UiState>

    /**
     * With no replay and no buffer, each emit waits until the collector takes it, and effects
     * emitted while nothing collects are dropped.
     */
    private val sideEffectsMutable = MutableSharedFlow<SideEffect>()
    val sideEffects: SharedFlow<SideEffect> = sideEffectsMutable

    /**
     * Always hides the loader first, then chooses by error code; for example an ApiException with
     * code 10002 only flags the credentials, while any other exception or code falls through to a
     * generic ShowError.
     */
    private suspend fun handleError(throwable: Throwable) {
        sideEffectsMutable.emit(SideEffect.ToggleLoader(false))
        when {
            // The server's message becomes the footnote; the click listener is not suspending, so
            // it goes through emitSideEffect to open the SMS app.
            throwable is ApiException && throwable.apiError.code == 1001 -> {
                val actionBuilder = AlertDialogV2.Builder().apply {
                    footnote = throwable.apiError.message
                    setNegativeButton(R.string.account_merging_dialog_register_button) { _, _ ->
                        emitSideEffect(SideEffect.ShowSmsApp)
                    }
                    setPositiveButton(R.string.close, null)
                }
                sideEffectsMutable.emit(SideEffect.ShowError(actionBuilder = actionBuilder))
            }

            // Uses fixed strings; the negative button leads to registration.
            throwable is ApiException && throwable.apiError.code == 10001 -> {
                val actionBuilder = AlertDialogV2.Builder().apply {
                    messageRes = R.string.account_merging_dialog_title
                    footnoteRes = R.string.account_merging_dialog_message
                    setNegativeButton(R.string.account_merging_dialog_register_button) { _, _ ->
                        emitSideEffect(SideEffect.ShowRegister)
                    }
                    setPositiveButton(R.string.okay, null)
                }
                sideEffectsMutable.emit(SideEffect.ShowError(actionBuilder = actionBuilder))
            }

            // Its only button re-enables login, and only while the form is still shown.
            throwable is ApiException && throwable.apiError.code == 10008 -> {
                val actionBuilder = AlertDialogV2.Builder().apply {
                    messageRes = R.string.merging_account_must_be_completed_using_unauthenticated_email_address_error_message
                    footnoteRes = R.string.merging_account_must_be_completed_using_unauthenticated_email_address_error_footnote
                    setNegativeButton(R.string.merging_account_must_be_completed_using_unauthenticated_email_address_error_button) { _, _ ->
                        stateMutable.update { current ->
                            when (current) {
                                is UiState.LoginState -> current.copy(loginEnabled = true)
                                else -> current
                            }
                        }
                    }
                }
                sideEffectsMutable.emit(SideEffect.ShowError(actionBuilder = actionBuilder))
            }

            // No dialog here; the flag is cleared by the next edit of either field.
            throwable is ApiException && throwable.apiError.code == 10002 -> {
                stateMutable.update { current ->
                    when (current) {
                        is UiState.LoginState -> current.copy(hasInvalidCredentials = true)
                        else -> current
                    }
                }
            }

            else -> {
                sideEffectsMutable.emit(SideEffect.ShowError(error = throwable))
            }
        }
    }

    /**
     * Shows the loader, sends the current fields, and folds the result into MFA, user update or
     * error handling; on the success paths the loader stays up until a later step hides it.
     */
    suspend fun login() {
        sideEffectsMutable.emit(SideEffect.ToggleLoader(true))
        try {
            val currentState = state.value
            // Only a LoginState holds credentials, so from the consent wall nothing is sent.
            if (currentState !is UiState.LoginState) return
            val loginRequest =
                LoginRequest(currentState.emailOrPhoneNumber, currentState.password)
            // The merge token and partial-registration flag travel with the request.
            val result = authController.loginWithPassword(
                loginRequest,
                authControllerConfig = AuthControllerConfig(
                    model.mergingAccessToken,
                    config.isPartialAccountRegistration
                ),
            )
            result.fold(
                onSuccess = { response ->
                    if (response.requiresMfa) {
                        showMfa(response.challengeId, loginRequest.username)
                    } else {
                        updateUser(response.user)
                    }
                },
                onFailure = {
                    handleError(it)
                }
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine ends instead of showing an error
            // dialog.
            throw e
        } catch (e: Exception) {
            // Exceptions thrown outside the result, such as from building the request, also end in
            // handleError.
            sideEffectsMutable.emit(SideEffect.ToggleLoader(false))
            handleError(e)
        }
    }

    /**
     * A challenge id that is null or empty cannot start MFA, so an error is shown instead; the MFA
     * step gets the merging token and partial-registration flag, so it completes the same
     * registration as this login.
     */
    private suspend fun showMfa(challengeId: String?, email: String) {
        // Both null and "" fail this check and show an error in place of the MFA screen.
        if (challengeId.isNullOrEmpty()) {
            handleError(Exception("Could not request MFA code, please try again"))
            return
        }
        // The loader is hidden before the MFA screen takes over.
        sideEffectsMutable.emit(SideEffect.ToggleLoader(false))
        sideEffectsMutable.emit(
            SideEffect.ShowMfa(
                MfaData(email, challengeId, model.mergingAccessToken, config.isPartialAccountRegistration),
            ),
        )
    }

    /**
     * A null user becomes an error; otherwise the user is stored and the success dialog is shown,
     * and the consent step waits for that dialog's callback.
     */
    private suspend fun updateUser(user: User?) {
        if (user == null) {
            handleError(Throwable("User data is missing"))
            return
        }

        stateMutable.update { current ->
            when (current) {
                is UiState.LoginState -> current.copy(user = user)
                else -> current
            }
        }
        // The callback launches in viewModelScope because it is called from a non-suspending
        // dialog button, and it runs independently of the caller of login.
        val callback: () -> Unit = {
            viewModelScope.launch {
                // When consent is automatic, the first pending standard consent is accepted
                // without a wall; otherwise the user is checked for pending consents.
                if (config.autoStandardConsent) {
                    initConsents()
                } else {
                    checkStandardConsent(user)
                }
            }
        }
        sideEffectsMutable.emit(SideEffect.ShowTaskCompleteDialog(callback = callback))
    }

    /**
     * Lets non-suspending callers, such as dialog click listeners, emit effects.
     */
    private fun emitSideEffect(sideEffect: SideEffect) {
        viewModelScope.launch {
            sideEffectsMutable.emit(sideEffect)
        }
    }

    /**
     * A failed lookup is logged and the sign-in still completes; an empty list moves on to the
     * space-owner check, and a non-empty one shows the consent wall.
     */
    private suspend fun checkStandardConsent(user: User) {
        consentRepository.getPendingConsents(listOf(ConsentName.STANDARD))
            .onFailure { exception ->
                logException(exception)
                emitConsentComplete()
            }
            .onSuccess { (pendingConsents: List<ConsentInfo>, _) ->
                if (pendingConsents.isEmpty()) {
                    checkSpaceOwnerConsent(user)
                } else {
                    sideEffectsMutable.emit(SideEffect.ToggleLoader(false))
                    // Replaces any current state with the wall; a null isNewUser counts as false.
                    stateMutable.update { current ->
                        UiState.ConsentWallState(
                            ConsentWallModel(
                                pendingConsents = ArrayList(pendingConsents),
                                isNewUserConsents = (user.isNewUser == true)
                            )
                        )
                    }
                }
            }
    }

    /**
     * Its only caller runs when consent is not automatic, so the decision rests on isSpaceOwner;
     * the loader goes up again for the second lookup.
     */
    private suspend fun checkSpaceOwnerConsent(user: User) {
        sideEffectsMutable.emit(SideEffect.ToggleLoader(true))
        // A null flag counts as not a space owner.
        val isSpaceOwner = user.isSpaceOwner ?: false
        if (!config.autoStandardConsent && isSpaceOwner) {
            // Here a failed lookup completes the sign-in without logging.
            consentRepository.getPendingConsents(listOf(ConsentName.SPACE_OWNER))
                .onFailure {
                    emitConsentComplete()
                }.onSuccess { (pendingConsents: List<ConsentInfo>, _) ->
                    if (pendingConsents.isEmpty()) {
                        emitConsentComplete()
                    } else {
                        sideEffectsMutable.emit(SideEffect.ToggleLoader(false))
                        stateMutable.update { current ->
                            UiState.ConsentWallState(
                                ConsentWallModel(
                                    pendingConsents = ArrayList(pendingConsents),
                                    isNewUserConsents = (user.isNewUser == true)
                                )
                            )
                        }
                    }
                }
        } else {
            emitConsentComplete()
        }
    }

    /**
     * Also reached from onConsentAccepted; for example, partial registration with a non-null merge
     * token gives true, and if either is missing it gives false.
     */
    suspend fun emitConsentComplete() {
        sideEffectsMutable.emit(SideEffect.ToggleLoader(false))
        val hasMergedAccounts =
            config.isPartialAccountRegistration && model.mergingAccessToken != null
        sideEffectsMutable.emit(SideEffect.ConsentComplete(hasMergedAccounts))
    }

    /**
     * Accepts at most one consent automatically, and every path ends by emitting completion.
     */
    private suspend fun initConsents() {
        val result = mutableMapOf<ConsentInfo, Boolean>()

        consentRepository.getPendingConsents(listOf(ConsentName.STANDARD)).onFailure { exception ->
            emitConsentComplete()
            logException(exception)
        }.onSuccess { (pendingConsents: List<ConsentInfo>, _) ->
            if (pendingConsents.isNotEmpty()) {
                // Only the first pending consent is marked accepted; any others are not sent.
                result[pendingConsents[0]] = true
            } else {
                emitConsentComplete()
                // Leaving here skips the update, since nothing is pending.
                return
            }
            // A failed update is only logged; completion is still emitted.
            consentRepository.updateConsents(result).onFailure {
                logException(it)
            }
            emitConsentComplete()
        }
    }

    /** The login field changed; login is enabled once both fields hold text. */
    fun onUsernameUpdated(value: String) {
        // Blank text counts as empty; for example "  " with any password keeps login disabled, and
        // any edit clears the invalid-credentials flag.
        stateMutable.update { current ->
            when (current) {
                is UiState.LoginState -> current.copy(
                    emailOrPhoneNumber = value,
                    loginEnabled = value.isNotBlank() && current.password.isNotBlank(),
                    hasInvalidCredentials = false
                )
                else -> current
            }
        }
    }

    /** The password field changed; login is enabled once both fields hold text. */
    fun onPasswordUpdated(value: String) {
        // Mirrors the username handler with the fields swapped.
        stateMutable.update { current ->
            when (current) {
                is UiState.LoginState -> current.copy(
                    password = value,
                    loginEnabled = current.emailOrPhoneNumber.isNotBlank() && value.isNotBlank(),
                    hasInvalidCredentials = false
                )
                else -> current
            }
        }
    }

    /**
     * The click simply runs the whole login in the caller's coroutine.
     */
    suspend fun onLoginClicked() = login()

    /** The consent wall was answered: the sign-in completes. */
    suspend fun onConsentAccepted() = emitConsentComplete()

    /**
     * Handles the side effects for a login screen until the caller's coroutine is cancelled:
     * errors and dialogs go to [controller], the loader both to [controller] and the state, the
     * success dialog runs its callback when closed (at once without a controller), and the
     * register, SMS and completion effects go to their callbacks.
     * [showTaskCompleteDialog] is kept for screens that draw that dialog themselves.
     */
    suspend fun collectEvents(
        controller: app.ui6.ErrorDialogController?,
        showRegistration: () -> Unit,
        showSmsApp: () -> Unit,
        showTaskCompleteDialog: (String, String) -> Unit,
        onLoginSuccess: (Boolean) -> Unit,
        showMfa: (MfaData) -> Unit
    ) {
        // Collecting a shared flow never completes, so this suspends until the calling coroutine
        // is cancelled.
        sideEffects.collect { effect ->
            when (effect) {
                is SideEffect.ShowTaskCompleteDialog -> {
                    // Without a controller the callback runs at once, so the consent step starts
                    // without a dialog.
                    if (controller != null) {
                        controller.showDialog(
                            AlertDialogV2.Builder().apply {
                                messageRes = effect.messageRes
                                setPositiveButton(R.string.okay) { _, _ -> effect.callback() }
                            }
                        )
                    } else {
                        effect.callback()
                    }
                }
                is SideEffect.ShowError -> {
                    // Without a controller, error effects show nothing.
                    effect.error?.let { controller?.handleError(null, it) }
                    effect.actionBuilder?.let { controller?.showDialog(it) }
                }
                SideEffect.ShowRegister -> showRegistration()
                SideEffect.ShowSmsApp -> showSmsApp()
                is SideEffect.ConsentComplete -> onLoginSuccess(effect.hasMergedAccounts)
                is SideEffect.ShowMfa -> showMfa(effect.mfaData)
                is SideEffect.ToggleLoader -> {
                    // The loader state is mirrored into the form state so the screen can also draw
                    // it.
                    stateMutable.update { current ->
                        when (current) {
                            is UiState.LoginState -> current.copy(isLoading = effect.show)
                            else -> current
                        }
                    }
                    if (effect.show) controller?.showProgress() else controller?.hideProgress()
                }
            }
        }
    }

    /** Builds the view model for a screen, from its context and the registration's settings. */
    fun interface Factory {
        /**
         * Lets a screen build the view model from its context and an optional registration config.
         */
        fun create(context: android.content.Context, config: RegistrationConfig?): LoginViewModel
    }

    /**
     * Dagger generates this factory and supplies the repository and auth controller itself.
     */
    @AssistedFactory
    interface LoginViewModelFactory {
        fun create(
            flowId: Int,
            registrationConfig: RegistrationConfig,
            registrationModel: RegistrationModel
        ): LoginViewModel
    }
}
