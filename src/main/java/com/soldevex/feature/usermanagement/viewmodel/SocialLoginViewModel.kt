/*
 * Turns an authentication outcome into the next step. A returned `User` is stored and starts a
 * STANDARD consent fetch, whose callback type is chosen from the user's new-account flag and
 * `registrationConfig`. A missing user hides loading and shows the error, using an email-taken
 * dialog only for partial account registration. `finishAuth` later posts the `FinishAuth` effect
 * with the new-user flag. The auth controller is cleared when the view model is.
 */
package com.soldevex.feature.usermanagement.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.soldevex.data.task.JpRequest
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import event.UiEvent
import login.AuthController
import model.ConsentModel
import entity.ConsentType
import entity.User
import app.ui4.BaseViewModel
import callback.AutoConsentAction
import callback.AutoConsentCallback
import callback.ConsentCheckAction
import dialog.ErrorDialog
import errors.isEmailAddressAlreadyTaken
import ui.StateUpdate
import paymentrepo.ConsentRepository
import app.payment.intent.UserManager

/**
 * View model for the social login flow. Handles the result of an authentication attempt,
 * including the consent check for the user and errors raised during partial account registration.
 */
internal class SocialLoginViewModel constructor(
    private val application: Application,
    private val authController: AuthController,
    private val consentRepository: ConsentRepository,
    private val userManager: UserManager
) : BaseViewModel() {

    /**
     * Read in `handleAuthResult` for `autoStandardConsent` and `isPartialAccountRegistration`; a
     * `var` so callers can replace it before authenticating.
     */
    internal var registrationConfig = androidx.appcompat.widget.d_2.b(RegistrationConfig.Companion, false, false, false, false)
    /**
     * Set before consents are fetched, so observers have the user while the consent callbacks run.
     */
    internal val user = MutableLiveData<User>()

    /**
     * A non-null `serverResult` wins and `fallbackResult` is then ignored; if both are null, only
     * loading is hidden.
     */
    fun handleAuthResult(serverResult: User?, fallbackResult: Throwable?) {
        if (serverResult != null) {
            user.value = serverResult
            when {
                // Auto consent applies only when both hold: an existing user with
                // `autoStandardConsent` on still goes to the consent check, as does a new user
                // with it off.
                serverResult.isNewUser && registrationConfig.autoStandardConsent -> {
                    val consentAction = AutoConsentAction(this)
                    val consentParams = mutableMapOf<String, Any>()
                    // Both branches ask for STANDARD consent only; the auto path also passes an
                    // empty mutable map for the callback to fill.
                    consentRepository.fetchConsents(
                        listOf(ConsentType.STANDARD),
                        AutoConsentCallback(consentParams, this, consentAction, serverResult)
                    )
                }
                else -> {
                    val consentAction = ConsentCheckAction(this)
                    consentRepository.fetchConsents(
                        listOf(ConsentType.STANDARD),
                        ConsentCheckCallback(serverResult, this, consentAction)
                    )
                }
            }
        } else {
            // Only the failure path hides loading here; on success it is hidden by `finishAuth`.
            hideLoading()
            if (fallbackResult != null) {
                // Notifies the user of the error
                when {
                    // The email-taken dialog needs all three conditions; any other failure,
                    // including an email clash outside partial registration, falls to `showError`.
                    fallbackResult is JpRequest.ApiException && isEmailAddressAlreadyTaken(fallbackResult.errorResponse) &&
                            registrationConfig.isPartialAccountRegistration -> {
                        // The dialog is dispatched as a UI event, with `EmailTakenDialogAction`
                        // bound to this view model for its button handling.
                        val errorDialog = ErrorDialog.create(application, null, fallbackResult, EmailTakenDialogAction(this))
                        dispatch(errorDialog)
                    }
                    else -> showError(fallbackResult, null)
                }
            }
        }
    }

    fun finishAuth(user: User) {
        // Loading is hidden and then shown again by `launchWithLoading` around posting the effect
        // that carries `isNewUser`.
        hideLoading()
        launchWithLoading {
            stateUpdates.value = StateUpdate(LoginEffect.FinishAuth(user.isNewUser))
        }
    }

    override fun onCleared() {
        super.onCleared()
        authController.clear()
    }

    /* STATES, EVENTS, and EFFECTS */

    internal sealed class LoginEffect {
        data class FinishAuth(
            val isNewUser: Boolean
        ) : LoginEffect()
    }

    internal sealed class LoginEvent : UiEvent() {
        /**
         * Carries the `ConsentModel` for the screen that shows the standard consent wall.
         */
        data class ShowConsentWallForStandard(
            val model: ConsentModel
        ) : LoginEvent()
    }
}
