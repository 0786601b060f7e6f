/*
 * Implements a bound function reference whose kind picks the action. Kind 0 treats the receiver as
 * a LoginViewModel and atomically updates its login state with the new password and a recomputed
 * loginEnabled flag. Any other kind casts the argument to Input, forwards it to an InputHandler
 * receiver and returns its result.
 */
package app.login

import app.cardscan.PhoneNumberValidator
import app.handler.InputHandler
import app.input.Input
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference; [kind] selects the target. */
class LoginPasswordRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val password = p1 as String
                val viewModel = this.receiver as LoginViewModel
                // Compare-and-set retry loop: if another writer changes the state between the read
                // and the write, compareAndSet fails and the update is recomputed from the fresh
                // value.
                while (true) {
                    val stateFlow = viewModel.stateMutable
                    val current = stateFlow.value
                    val state = current as LoginViewModel.UiState
                    val loginState = state as? LoginViewModel.UiState.LoginState
                    // When the state is not a LoginState, the same value is written back, so the
                    // loop ends with no change.
                    var newState = current
                    if (loginState != null) {
                        val isValidPassword =
                            PhoneNumberValidator.isValidFor(
                                viewModel.flowId,
                                password
                            )
                        val flowId = loginState.emailOrPhoneNumber
                        // Login is enabled only if the password is valid and the stored identifier
                        // is a phone number or an email; for example, a valid password with an
                        // identifier that is neither leaves it false.
                        val loginEnabled =
                            isValidPassword && (PhoneNumberValidator.isPhoneNumber(flowId) || PhoneNumberValidator.isEmail(
                                flowId
                            ))
                        newState =
                            loginState.copy(
                                password = password,
                                loginEnabled = loginEnabled
                            )
                    }
                    if (stateFlow.compareAndSet(current, newState)) break
                }
                return Unit
            }
            else -> {
                val input = p1 as Input
                return (this.receiver as InputHandler).handle(input)
            }
        }
    }
}
