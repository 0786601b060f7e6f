package app.booking.ui

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.AuthResult
import livedata.SingleEvent
import app.login.LoginViewModel

/**
 * Target and payload types depend on branch and are checked only by the casts at invoke time, so a
 * wrong pairing fails when the lambda runs, not when it is built.
 */
class SafeDispatchLambda(
    private val branch: Int,
    private val target: Any,
    private val payload: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (branch) {
            9 -> {
                // A social sign-in finished: the registration screen ends, telling whether the
                // user is new.
                (target as app.usermanagement.viewmodel.RegistrationViewModel).onEvent.value =
                    app.viewstate.Event(
                        app.usermanagement.viewmodel.RegistrationViewModel.RegistrationState.FinishAuthEvent(
                            (payload as com.soldevex.feature.usermanagement.data.model.domain.soldevex.User).isNewUser == true
                        )
                    )
                Unit
            }
            else -> {
                (target as LoginViewModel).navigation.value = SingleEvent(
                    LoginViewModel.Navigation.Completed(
                        (payload as AuthResult).isNewUser == true
                    )
                )
                Unit
            }

        }
    }
}
