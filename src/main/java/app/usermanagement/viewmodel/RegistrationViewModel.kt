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

class RegistrationViewModel(val context: Application, val authController: AuthController, val consentRepository: ConsentRepository, val userManager: UserManager) :
    BaseViewModel() {

    sealed class RegistrationState {
        data class FinishAuth(val isNewUser: Boolean) : RegistrationState()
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

    /** The name the auth callbacks (LoginViewModelRef) finish a sign-in by. */
    internal fun finishAuth(user: User) = onUserAuthenticated(user)

    override fun onCleared() {
        super.onCleared()

        authController.cancelRequests()
    }
}
