package app.usermanagement.viewmodel

import app.camera3.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.errors.isAlreadyRegistered
import auth.AuthController
import auth.AuthControllerConfig
import app.account.ConsentWallModel
import ui.viewmodel.BaseViewModel
import com.soldevex.R
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.networkutil.exceptions.ApiException
import app.booking3.ConsentInfo
import paymentrepo.ConsentRepository
import app.dialog5.AlertDialogV2
import featureflags.ApiErrorMessages
import app.requests.Request
import kotlinx.coroutines.launch
import payment.withDialcode
import app.registration.RegistrationFormComponent
import app.registration.RegistrationFormComponentImpl
import request.PatchUserRequest
import request.RegisterRequest
import app.payment.intent.UserManager
import app.viewstate.hide
import app.viewstate.setBuilderState
import app.viewstate.Event
import app.viewstate.EventLiveData
import app.viewstate.showComplete

/**
 * ViewModel that registers a new user with the details entered in the registration form.
 */
public class RegisterUserViewModel(
    private val context: Application,
    val analytics: AnalyticsTracker,
    private val authController: AuthController,
    internal val consentRepository: ConsentRepository,
    val userManager: UserManager,
    internal val registrationFormComponentViewModelImp: RegistrationFormComponentImpl,
) : BaseViewModel(), RegistrationFormComponent by registrationFormComponentViewModelImp {

    /**
     * Navigation events are passed to emit; RedirectToLogin is the only one raised in this class.
     */
    public sealed class NavigationEvent : Request() {
        /**
         * Redirect the user to the login view with the registration config and the entered details.
         */
        public data class RedirectToLogin(
            val config: RegistrationConfig,
            val model: RegistrationModel,
            val username: String? = null,
        ) : NavigationEvent()

        /**
         * Show the consent wall for the standard consent before sign up.
         */
        public data class ShowConsentWallForStandardPreSignUp(val model: ConsentWallModel) : NavigationEvent()

        /**
         * Show the consent wall for the standard consent before completing the account.
         */
        public data class ShowConsentWallForStandardPreCompleteAccount(val model: ConsentWallModel) : NavigationEvent()
    }

    /**
     * Both registerNewUser and completeSignUp emit FinishAuth with isNewUser set to true.
     */
    public sealed class AuthEvent {
        public data class FinishAuth(val isNewUser: Boolean) : AuthEvent()
    }

    /**
     * Registration config used by the registration flow.
     */
    public val registrationConfig: MutableLiveData<RegistrationConfig> = MutableLiveData()

    /** Takes the consent wall's answer: the user it fetches goes on to completeSignUp. */
    public val consentHandler: ConsentUserHandler = ConsentUserHandler(userManager)

    /**
     * The [User] that was successfully registered.
     */
    public val user: MutableLiveData<User> = MutableLiveData()

    /** One-off sign-up outcomes for the screen (FinishAuth once the account is made or completed). */
    public val registerUserSuccess: EventLiveData<AuthEvent> = EventLiveData()

    private fun emit(event: AuthEvent) {
        registerUserSuccess.value = Event(event)
    }

    /** Navigation events go out on the screen's request stream. */
    private fun emit(event: NavigationEvent) {
        navigationEvents.value = Event<Request>(event)
    }

    /** Shows the completion state, then runs onComplete. */
    private fun showComplete(onComplete: () -> Unit) {
        showComplete(null, null, onComplete)
    }

    /**
     * Register a new user at the end of the registration flow.
     */
    public fun registerNewUser(consents: Map<ConsentInfo, Boolean>) {
        // Build the registration data object.
        val form = registrationFormComponentViewModelImp
        val registrationRequest = RegisterRequest.Builder().run {
            firstName(form.firstName.value)
            lastName(form.lastName.value)
            email(form.email.value)
            password(form.postcode.value)
            // The phone number stays null when the form has none; otherwise the selected dialling
            // code is added to it.
            phoneNumber(form.phoneNumber.value?.withDialcode(form.selectedDiallingCode.value))
            consents(consents)
            build()
        }

        // With no registration config set, the request is treated as a full registration, not a
        // partial account.
        val authConfig = AuthControllerConfig(null, registrationConfig.value?.isPartialAccountRegistration ?: false)
        viewModelScope.launch {
            // Try to register the user.
            val result = authController.register(registrationRequest, authConfig)
            // hide runs before the result is checked, on both the success and the failure path.
            hide()
            result.onSuccess { response ->
                if (response.user == null) {
                    showError(null, Exception("Registration failed"))
                    return@onSuccess
                }
                this@RegisterUserViewModel.user.value = response.user!!
                hide()
                showComplete { emit(AuthEvent.FinishAuth(true)) }
            }.onFailure { error ->
                when (error) {
                    is ApiException -> {
                        // Only the already-registered API error gets this dialog; every other
                        // ApiException and every other error goes to showError.
                        if (error.apiError.isAlreadyRegistered()) {
                            // The account already exists: offer to go to the login instead.
                            val onNegative = { _: android.content.DialogInterface, _: Int ->
                                // Needs registrationConfig to hold a value when the button is
                                // pressed, or the !! throws.
                                emit(NavigationEvent.RedirectToLogin(registrationConfig.value!!, registrationFormComponentViewModelImp.model()))
                            }
                            setBuilderState(
                                AlertDialogV2.Builder().apply {
                                    setDestructive()
                                    footnote = ApiErrorMessages.getErrorMessage(error, context)
                                    // The negative button leads to login with the entered form
                                    // model; the positive button has no runnable attached.
                                    setNegativeButton(R.string.reset_your_password_negative, onNegative)
                                    setPositiveButton(R.string.reset_your_password_positive, null)
                                },
                            )
                        } else {
                            showError(null, error)
                        }
                    }
                    else -> showError(null, error)
                }
            }
        }
    }

    public fun completeSignUp(user: User, consents: Map<ConsentInfo, Boolean>) {
        val form = registrationFormComponentViewModelImp
        val registrationModel = RegisterRequest.Builder().run {
            firstName(form.firstName.value)
            lastName(form.lastName.value)
            email(form.email.value)
            password(form.postcode.value)
            phoneNumber(form.phoneNumber.value?.withDialcode(form.selectedDiallingCode.value))
            consents(consents)
            build()
        }
        // This patches the existing user's id rather than registering a new one; FinishAuth is
        // emitted only from the callback.
        authController.patchUser(user.id, PatchUserRequest(registrationModel), registrationConfig.value?.isPartialAccountRegistration ?: false) {
            emit(AuthEvent.FinishAuth(true))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Requests started through authController are cancelled once the ViewModel is cleared.
        authController.cancelRequests()
    }
}
