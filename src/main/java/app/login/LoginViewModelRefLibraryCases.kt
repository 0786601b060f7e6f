// Cases of the R8-merged LoginViewModelRef that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.cardscan.PhoneNumberValidator
            /**
             * Case 0 takes the typed username and keeps retrying the read-modify-write until
             * compareAndSet succeeds, so an update made to the state between the read and the
             * write is never overwritten.
             */
            0 -> {
                val username = p1 as String
                val viewModel = this.receiver as LoginViewModel
                while (true) {
                    val stateFlow = viewModel.stateMutable
                    val current = stateFlow.value
                    val state = current as LoginViewModel.UiState
                    // Only a LoginState is rewritten; any other UiState is written back as the
                    // same value, so compareAndSet succeeds on the first pass and the loop ends.
                    val loginState = state as? LoginViewModel.UiState.LoginState
                    var newState = current
                    if (loginState != null) {
                        val isValidPassword =
                            PhoneNumberValidator.isValidFor(
                                viewModel.flowId,
                                loginState.password
                            )
                        // Login is enabled only when the password check passes and the username is
                        // a phone number or an email; for example, a valid password with username
                        // "abc" that is neither gives false.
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
                    // compareAndSet checks against the value read at the top of this pass; if
                    // another writer got in first it fails and the loop reads the state again.
                    if (stateFlow.compareAndSet(current, newState)) break
                }
                return Unit
            }
