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
