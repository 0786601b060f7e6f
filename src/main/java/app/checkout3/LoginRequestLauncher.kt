package app.checkout3

import androidx.activity.result.ActivityResultLauncher
import app.activityresult.BaseCheckoutActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import ui.host.NavigationHost

/**
 * The request handler of RegistrationInitializer: a login request of the personal details field
 * (LoginFlowView.LoginEvent.Login) opens the registration screen through the launcher, with the
 * checkout's registration config; other requests are not its own and pass unhandled.
 */
class LoginRequestLauncher(
    val navigator: NavigationHost,
    private val registrationLauncher: ActivityResultLauncher<RegistrationConfig>,
    private val isNewMinimalRegistration: Boolean,
) : (Any?) -> Any? {

    override fun invoke(request: Any?): Any? {
        if (request is LoginFlowView.LoginEvent.Login) {
            registrationLauncher.launch(BaseCheckoutActivity.createRegistrationConfig(isNewMinimalRegistration))
        }
        return Unit
    }
}
