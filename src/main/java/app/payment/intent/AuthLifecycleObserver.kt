package app.payment.intent

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.di2.InjectingApplication
import app.booking3.NameFormatter
import app.login.CompositeHelper
import app.ui6.ErrorDialogController
import auth.AuthController
import com.soldevex.R
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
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

    /** Signs in with the one-time login token of a link (a phone booker's move to the app). */
    fun loginWithToken(oneTimeToken: String) {
        val stateHandler = AuthStateHandler(this::onStateChange)
        authController.loginWithOneTimeToken(null, oneTimeToken) { user, error ->
            stateHandler(user, error)
            onOneTimeLogin(user, error)
        }
    }

    /**
     * After a one-time login (kind 6 of the merged callback DispatchingFunction2): IVR users go to
     * registration; other users get the provisional user-management flow (setting a password), with
     * its result under request code 21. Runs only when there is a user and no error.
     */
    private fun onOneTimeLogin(user: User?, error: Throwable?) {
        if (user != null && error == null) {
            if (NameFormatter.isIvrUser(user)) {
                launchRegistration()
            } else {
                // With no activity attached, nothing is started.
                val activity = activity ?: return
                val bundle = Bundle()
                bundle.putBoolean("postCheckout", false)
                activity.startActivityForResult(
                    UserManagementActivity.IntentFactory.createNavGraphIntent(
                        context,
                        R.navigation.user_management_provisional_nav_graph,
                        bundle,
                    ),
                    21,
                )
            }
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
