/*
 * Suspending wrapper that only calls emitConsentComplete on the given view model.
 */
package app.login

suspend fun loginCancelSuspend(viewModel: LoginViewModel) {
    viewModel.emitConsentComplete()
}
