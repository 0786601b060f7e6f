/*
 * Carries the login screen past a successful sign-in. onLoginSuccess stores the user and either
 * finishes at once or, for a space owner when standard consent is not automatic, first fetches
 * pending space-owner consents and shows a consent wall if any remain. finishLogin hides loading
 * and emits LoginComplete. submitLogin tracks the submit and posts the entered credentials as an
 * action for the host to carry out.
 */
package com.soldevex.feature.usermanagement.viewmodel

import analytics.AnalyticsProvider
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.jp.R
import ff.UiEvent
import ol.AuthController
import app.account.ConsentWallModel
import app.ui4.BaseViewModel
import tl.ConsentType
import tl.User
import uf.StateUpdate
import paymentrepo.ConsentRepository
import zg.AnalyticsTracker

class LoginViewModel(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    private val consentRepository: ConsentRepository,
    private val authController: AuthController,
) : BaseViewModel() {

    sealed class Effect : UiEvent() {
        object ShowSignUp : Effect()
        object ShowForgotPassword : Effect()
        object NavigateBack : Effect()
        data class LoginComplete(val hasMergedAccounts: Boolean) : Effect()
        data class ShowConsentWallForSpaceOwner(val model: ConsentWallModel) : Effect()
        data class ShowConsentWallForStandard(val model: ConsentWallModel) : Effect()
    }

    sealed class Action {
        data class SubmitLogin(val username: String?, val password: String?) : Action()
    }

    val username: MutableLiveData<String> = MutableLiveData()
    val password: MutableLiveData<String> = MutableLiveData()

    private var currentUser: User? = null

    var registrationConfig: RegistrationConfig =
        androidx.appcompat.widget.d_2.b(RegistrationConfig.Companion, false, false, false, false)
        internal set
    var registrationModel: RegistrationModel = RegistrationModel()
        internal set

    fun onLoginSuccess(user: User) {
        currentUser = user
        // Only this case waits on the repository; the early return leaves finishLogin to the
        // callback, so login completes once, after the fetch answers.
        if (!registrationConfig.autoStandardConsent && user.isSpaceOwner()) {
            val requiredConsents = listOf(ConsentType.SPACE_OWNER)
            consentRepository.fetchPendingConsents(requiredConsents) { pendingConsents, _ ->
                hideLoading()
                if (pendingConsents.isNotEmpty()) {
                    // The pending consents are copied into a new list.
                    val model = ConsentWallModel(ArrayList(pendingConsents), isFirstToSign = user.isNewUser())
                    dispatchEvent(LoginViewModel.Effect.ShowConsentWallForSpaceOwner(model))
                } else {
                    finishLogin()
                }
            }
            return
        }

        finishLogin()
    }

    fun finishLogin() {
        hideLoading()
        // Example: partial-account registration with a merging token gives true; without the
        // token, false.
        val hasMergedAccounts =
            registrationConfig.isPartialAccountRegistration() && registrationModel.mergingAccessToken != null
        dispatchEvent(LoginViewModel.Effect.LoginComplete(hasMergedAccounts))
    }

    fun submitLogin() {
        analytics.track(R.string.event_login_submit, AnalyticsProvider.FIREBASE)
        // Either value may be null if its field was never filled.
        actionEvent.value = StateUpdate(Action.SubmitLogin(username.value, password.value))
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the auth controller when the view model ends.
        authController.clear()
    }
}
