/*
 * Suspends while collecting the view model's side effects, passing each one with the screen
 * callbacks to loginStateHandler until collection is cancelled.
 */
package app.login

import app.ui6.ErrorDialogController

suspend fun loginScreenSuspend(viewModel: LoginViewModel, errorController: ErrorDialogController?, onRegister: () -> Unit, onSmsApp: () -> Unit, onTaskComplete: (Int, () -> Unit) -> Unit, onConsentComplete: (Boolean) -> Unit) {
    viewModel.sideEffects.collect {
        loginStateHandler(it, errorController, onRegister, onSmsApp, onTaskComplete, onConsentComplete)
    }
}
