package app.usermanagement.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.account.ConsentWallModel
import app.booking.ui.SafeDispatchLambda
import app.payment.intent.UserManager
import paymentrepo.ConsentRepository
import app.requests.Request
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import auth.AuthController
import ui.viewmodel.BaseViewModel
import app.viewstate.hide
import app.viewstate.EventLiveData

class RegistrationViewModel(val context: Application, val authController: AuthController, val consentRepository: ConsentRepository, val userManager: UserManager) :
    BaseViewModel() {

    sealed class RegistrationState {
        data class FinishAuthEvent(val isNewUser: Boolean) : RegistrationState()
    }

    sealed class RegistrationEvent : Request() {
        data class ShowConsentWallForStandard(val model: ConsentWallModel) : RegistrationEvent()
    }

    val userLiveData = MutableLiveData<User>()
    var registrationConfig = RegistrationConfig(false, false, false, false)

    fun onUserAuthenticated(user: User) {
        hide()
        launchWithResult(block = SafeDispatchLambda(9, this, user))
    }

    /** The screen's one-off states (a finished sign-in ends the screen). */
    val onEvent = EventLiveData<RegistrationState>()

    /** A social sign-in is starting: the screen shows its progress until the result arrives. */
    fun updateState() = showLoading()

    /** The social sign-in result: a user finishes the sign-in, an error is shown. */
    fun handleSocialLoginAuth(user: User?, error: Throwable?) {
        if (user != null) {
            onUserAuthenticated(user)
        } else if (error != null) {
            hide()
            showError(null, error)
        } else {
            hide()
        }
    }

    /** The name the auth callbacks (LoginViewModelRef) finish a sign-in by. */
    internal fun finishAuth(user: User) = onUserAuthenticated(user)

    override fun onCleared() {
        super.onCleared()

        authController.cancelRequests()
    }
}
