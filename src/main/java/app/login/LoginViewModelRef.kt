package app.login

import app.cardscan.PhoneNumberValidator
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
     * Binds the reference to RegistrationViewModel.finishAuth with kind 2, which takes the else
     * branch of invoke.
     */
    constructor(receiver: Any?) : this(1, receiver, RegistrationViewModel::class.java, "finishAuth", "finishAuth\$core_prodRelease(Lcom/soldevex/feature/usermanagement/data/model/domain/soldevex/User;)V", 0, 2)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val username = p1 as String
                val viewModel = this.receiver as LoginViewModel
                // Retry loop: the state is reread and the update recomputed until compareAndSet
                // succeeds, so a concurrent change is not lost.
                while (true) {
                    val stateFlow = viewModel.stateMutable
                    val current = stateFlow.value
                    val state = current as LoginViewModel.UiState
                    val loginState = state as? LoginViewModel.UiState.LoginState
                    var newState = current
                    // States other than LoginState are written back unchanged, which still ends
                    // the loop.
                    if (loginState != null) {
                        val isValidPassword =
                            PhoneNumberValidator.isValidFor(
                                viewModel.flowId,
                                loginState.password
                            )
                        // Login is enabled only when the stored password is valid for the flow and
                        // the new username is a phone number or an email.
                        val loginEnabled =
                            isValidPassword && (PhoneNumberValidator.isPhoneNumber(username) || PhoneNumberValidator.isEmail(
                                username
                            ))
                        newState =
                            loginState.copy(
                                emailOrPhoneNumber = username,
                                loginEnabled = loginEnabled
                            )
                    }
                    if (stateFlow.compareAndSet(current, newState)) break
                }
                return Unit
            }
            1 -> {
                val email = p1 as String
                val resetViewModel = this.receiver as ResetPasswordViewModel
                while (true) {
                    val stateFlow = resetViewModel.mutableState
                    val current = stateFlow.value
                    val state = current as ResetPasswordViewModel.ResetPasswordState
                    // Same compare-and-set retry as above; only emailOrPhoneNumber changes.
                    if (stateFlow.compareAndSet(
                            current,
                            state.copy(emailOrPhoneNumber = email)
                        )
                    ) break
                }
                return Unit
            }
            else -> {
                val user = p1 as User
                (this.receiver as RegistrationViewModel).finishAuth(user)
                return Unit
            }
        }
    }
}
