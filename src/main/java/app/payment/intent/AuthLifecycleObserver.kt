package app.payment.intent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.di2.InjectingApplication
import app.callbacks3.DispatchingFunction2
import app.login.CompositeHelper
import app.ui6.ErrorDialogController
import auth.AuthController
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import ui.host.ActivityHost

class AuthLifecycleObserver(
    val context: InjectingApplication,
    private val authController: AuthController,
    private val userManager: UserManager,
    @Suppress("CanBeParameter") val dialogHandler: ErrorDialogController
) : DefaultLifecycleObserver {

    /**
     * While null, launchRegistration and state callbacks return early and do nothing.
     */
    var activity: ActivityHost? = null

    fun fetchOneTimeToken() {
        // An access token is only passed from an authenticated session; otherwise null.
        val currentToken = if (userManager.session.isAuthenticated()) {
            userManager.session.oAuthToken?.accessToken
        } else {
            null
        }
        authController.loginWithOneTimeToken(null, currentToken, AuthStateHandler(this::onStateChange))
    }

    /**
     * Signs in with the one-time login token of a link (a phone booker's move to the app); then
     * kind 6 of DispatchingFunction2 sends IVR users to registration and others to the provisional
     * user-management flow.
     */
    fun loginWithToken(oneTimeToken: String) {
        val stateHandler = AuthStateHandler(this::onStateChange)
        val afterLogin = DispatchingFunction2(6, this)
        authController.loginWithOneTimeToken(null, oneTimeToken) { user, error ->
            stateHandler(user, error)
            afterLogin(user, error)
        }
    }

    fun launchRegistration() {
        val activity = activity ?: return
        val config = CompositeHelper.buildRegistrationConfig(
                RegistrationConfig, true, false, false, false)

        // The registration result comes back with request code 20.
        activity.startActivityForResult(
                RegistrationActivity.RegistrationIntentFactory.newIntent(context, config),
                20
        )
    }

    /**
     * Its dialog handler is built for this observer (not the host's), so it follows the owner's
     * lifecycle from here; without it, login errors would wait for an onStart that never comes.
     */
    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(dialogHandler)
    }

    /**
     * Pending auth requests are cancelled whenever the owner stops.
     */
    override fun onStop(owner: LifecycleOwner) {
        authController.cancelRequests()
    }

    private fun onStateChange(state: AuthState) {
        val activity = activity ?: return

        // Only ERROR acts, showing a login error; IN_PROGRESS and FINISHED are ignored here.
        when (state.status) {
            AuthStatus.IN_PROGRESS -> {
            }
            AuthStatus.FINISHED -> {
            }
            AuthStatus.ERROR -> {
                dialogHandler.handleError(null, state.exception)
            }
        }
    }
}
