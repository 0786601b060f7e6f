/*
 * Drives the sign-up form by building a RegistrationRequest from the shared RegisterUserFormState
 * and sending it through AuthController, either to register a new account or to complete an
 * existing partial one. Both paths get their partial-registration flag from config, and each
 * callback hides loading and then either publishes the returned user into user or shows an error.
 * A registration rejected because the email is already taken gets its own dialog, which can send
 * the user to sign-in with the typed email. onCleared cancels the controller's work.
 */
package com.soldevex.feature.usermanagement.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.soldevex.data.task.JpRequest
import com.soldevex.data.task.RetrofitRequest
import com.soldevex.data.task.getErrorMessage
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.data.model.domain.soldevex.Country
import com.soldevex.data.model.domain.soldevex.withDialcode
import app.account.ConsentWallModel
import dialog.AlertDialogFactory
import errors.isEmailAddressAlreadyTaken
import form.ValidationResult
import listener.DialogClickListener
import registration.RegisterUserActions
import registration.RegisterUserFormState
import auth.AuthController
import auth.CompleteAccountCallback
import auth.RegistrationPayload
import request.CompleteAccountRequest
import request.RegistrationRequest
import app.payment.intent.UserManager
import app.ui4.BaseViewModel
import account.ConsentType
import account.User
import dispatcher.StateUpdate
import paymentrepo.ConsentRepository
import analytics.AnalyticsTracker
import com.soldevex.jp.R

class RegisterUserViewModel(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    private val authController: AuthController,
    private val consentRepository: ConsentRepository,
    private val userManager: UserManager,
    private val formState: RegisterUserFormState
) : BaseViewModel(), RegisterUserActions {

    /**
     * Returns the form state's own live data rather than a copy, so edits from the screen land
     * where both request builders read them.
     */
    override fun country(): MutableLiveData<Country> = formState.country

    override fun phoneNumber(): MutableLiveData<String> = formState.phoneNumber

    override fun suggestions(): LiveData<List<Country>> = throw NullPointerException()

    override fun emailError(): MutableLiveData<String> = throw NullPointerException()

    override fun validation(): MutableLiveData<ValidationResult> = throw NullPointerException()

    override fun firstNameError(): MutableLiveData<String> = throw NullPointerException()

    override fun lastNameError(): MutableLiveData<String> = throw NullPointerException()

    override fun passwordError(): MutableLiveData<String> = throw NullPointerException()

    // The default configuration is built but the live data starts without a value
    val config = MutableLiveData<RegistrationConfig>().also {
        RegistrationConfig(false, false, false, false)
    }
    val user = MutableLiveData<User>()

    /**
     * Completes a partially created account with the form details and the given consents
     */
    fun completeAccount(user: User, consents: Map<ConsentType, Boolean>) {
        // The phone number only gets the dial code of the selected country when one was entered; a
        // null number stays null and withDialcode is not called.
        val request = RegistrationRequest.Builder()
            .firstName(formState.firstName.value)
            .lastName(formState.lastName.value)
            .email(formState.email.value)
            .password(formState.password.value)
            .phoneNumber(
                formState.phoneNumber.value?.withDialcode(formState.country.value)
            )
            .consents(consents)
            .build()

        // config starts without a value, so the flag is false until the screen posts a
        // RegistrationConfig.
        val isPartialAccountRegistration = config.value?.isPartialAccountRegistration ?: false
        // Runs as the completion result: loading is hidden first, a non-null user wins over the
        // throwable, and when both are null nothing but the hide happens.
        val onResult = { completedUser: User?, throwable: Throwable? ->
            hideLoading()
            if (completedUser != null) {
                this.user.value = completedUser
            } else if (throwable != null) {
                showError(throwable, null)
            }
        }

        // Cancel any request still running before starting a new one
        val currentRequest: RetrofitRequest? = authController.currentRequest
        currentRequest?.cancel()
        // The new call is stored on the controller so that the next completeAccount can cancel it
        // before starting its own.
        authController.currentRequest = authController.service.completeAccount(
            user.id,
            CompleteAccountRequest(request),
            CompleteAccountCallback(authController, isPartialAccountRegistration, onResult)
        )
    }

    /**
     * Description:
     * The entry point to begin user registration
     * Build with consent details
     * Internally delegate to authController
     */
    fun submitRegistration(
        consents: Map<ConsentType, Boolean>
    ) {

        val request = RegistrationRequest.Builder()
            .firstName(formState.firstName.value)
            .lastName(formState.lastName.value)
            .email(formState.email.value)
            .password(formState.password.value)
            .phoneNumber(
                formState.phoneNumber.value?.withDialcode(formState.country.value)
            )
            .consents(consents)
            .build()

        // Unlike completeAccount, this path does not cancel an earlier request; the payload
        // carries null and the same partial flag from config.
        authController.register(
            request,
            RegistrationPayload(
                null,
                partialRegistration = config.value?.isPartialAccountRegistration ?: false
            )
        ) { registeredUser, throwable ->
            hideLoading()
            // On success the user is published before FinishAuth, so anything watching user
            // already sees the new account when the new-user event arrives.
            if (registeredUser != null) {
                user.value = registeredUser
                hideLoading()
                // FinishAuth always says isNewUser = true, because this callback only runs for a
                // fresh registration.
                launchWithLoading {
                    events.value = StateUpdate(AuthEvent.FinishAuth(isNewUser = true))
                }
            } else if (throwable != null) {
                // Only an ApiException whose error the helper reports as a taken email gets the
                // sign-in dialog; every other failure goes to the generic showError.
                if (throwable is JpRequest.ApiException && isEmailAddressAlreadyTaken(throwable.error)) {
                    // The redirect is built when the button is pressed, so it reads config and the
                    // email as they are then; a missing config becomes an all-false
                    // RegistrationConfig.
                    val onSignIn = {
                        dispatch(
                            UiEvent.RedirectToLogin(
                                config.value ?: RegistrationConfig(false, false, false, false),
                                RegistrationModel(email = formState.email.value)
                            )
                        )
                    }
                    val builder = AlertDialogFactory.Builder()
                    builder.asError()
                    builder.messageText = getErrorMessage(application, throwable)
                    builder.positiveTextRes = R.string.sign_up_error_email_exists_positive
                    builder.positiveListener = DialogClickListener(onSignIn)
                    // The negative button has no listener, so it only closes the dialog and the
                    // form stays as typed.
                    builder.negativeButton(R.string.sign_up_error_email_exists_negative, null)
                    show(builder)
                } else {
                    showError(throwable, null)
                }
            }
        }
    }

    /**
     * Cancelling here stops the controller's running request, so no callback writes into this view
     * model's live data after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        authController.cancel()
    }

    /**
     * One-off screen events: the two consent-wall events carry the model to show, and
     * RedirectToLogin carries the config and form model to start sign-in with.
     */
    sealed class UiEvent : uievent.UiEvent() {
        data class ShowConsentWallForStandardPreSignUp(val model: ConsentWallModel) : UiEvent()

        data class ShowConsentWallForStandardPreCompleteAccount(val model: ConsentWallModel) : UiEvent()

        data class RedirectToLogin(
            val config: RegistrationConfig,
            val model: RegistrationModel,
            val username: String? = null
        ) : UiEvent()

    }


    /**
     * Ends the auth flow; isNewUser tells the receiver whether the account was just created.
     */
    sealed class AuthEvent {
        data class FinishAuth(val isNewUser: Boolean) : AuthEvent()
    }
}
