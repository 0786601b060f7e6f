/*
 * Implements a bound function reference whose kind picks the target: kind 1 writes a new email or
 * phone value into a ResetPasswordViewModel's state, and any other kind passes a User to
 * RegistrationViewModel.finishAuth.
 */
package app.login

import app.resetpass.coroutines.ResetPasswordViewModel
import app.usermanagement.viewmodel.RegistrationViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference; [kind] selects the target. */
class LoginViewModelRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Convenience constructor: a one-argument reference to finishAuth bound to receiver, with kind
     * 2, so invoke takes the else branch.
     */
    constructor(receiver: Any?) : this(1, receiver, RegistrationViewModel::class.java, "finishAuth", "finishAuth\$core_prodRelease(Lcom/soldevex/feature/usermanagement/data/model/domain/soldevex/User;)V", 0, 2)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val email = p1 as String
                val resetViewModel = this.receiver as ResetPasswordViewModel
                // Retries compareAndSet until no concurrent update intervened, copying only
                // emailOrPhoneNumber and keeping the rest of the state.
                while (true) {
                    val stateFlow = resetViewModel.state
                    val current = stateFlow.value
                    val state = current as ResetPasswordViewModel.ResetPasswordState
                    if (stateFlow.compareAndSet(
                            current,
                            state.copy(emailOrPhoneNumber = email)
                        )
                    ) break
                }
                return Unit
            }
            else -> {
                // The cast throws ClassCastException when the argument is not a User; finishAuth's
                // result is not used and Unit is returned.
                val user = p1 as User
                (this.receiver as RegistrationViewModel).finishAuth(user)
                return Unit
            }
        }
    }
}
