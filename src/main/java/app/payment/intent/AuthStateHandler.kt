package app.payment.intent

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/** Where a sign-in started with a callback stands. */
enum class AuthStatus {
    IN_PROGRESS,
    FINISHED,
    ERROR,
}

/** A sign-in's status, with the signed-in user once FINISHED and the failure once ERROR. */
data class AuthState(
    val status: AuthStatus,
    val user: User? = null,
    val exception: Throwable? = null,
)

/**
 * Turns the (user, error) result of an AuthController sign-in into an AuthState for [onState]:
 * an error gives ERROR, otherwise FINISHED with the user.
 */
class AuthStateHandler(private val onState: (AuthState) -> Unit) : (User?, Throwable?) -> Unit {
    override fun invoke(user: User?, error: Throwable?) {
        onState(
            if (error != null) AuthState(AuthStatus.ERROR, exception = error)
            else AuthState(AuthStatus.FINISHED, user = user),
        )
    }
}
