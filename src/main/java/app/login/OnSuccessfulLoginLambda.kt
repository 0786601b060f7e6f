package app.login

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlinx.coroutines.CoroutineScope

/** Coroutine body launched after a successful login to settle the user's consents. */
class OnSuccessfulLoginLambda(
    val viewModel: LoginViewModel,
    val model: User
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With automatic standard consent the stored consents are initialised directly and [model]
        // is not used. Otherwise consents are resolved against the user who just logged in.
        if (this.viewModel.registrationConfig.autoStandardConsent) {
            this.viewModel.initConsents()
        } else {
            this.viewModel.resolveConsentsPostLogin(this.model)
        }
    }
}
