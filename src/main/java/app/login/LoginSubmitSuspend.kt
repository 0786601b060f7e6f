/*
 * Suspending wrapper that only starts login on the given view model.
 */
package app.login

suspend fun loginSubmitSuspend(viewModel: LoginViewModel) {
    viewModel.login()
}
