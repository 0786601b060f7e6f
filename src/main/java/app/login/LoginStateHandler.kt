/*
 * Routes one login side effect to the error controller or to a screen callback. Error and loader
 * effects do nothing when the controller is null, while register, SMS app, task-complete and
 * consent effects call the matching lambda.
 */
package app.login

import com.soldevex.jp.R

import app.ui6.ErrorDialogController

fun loginStateHandler(sideEffect: LoginViewModel.SideEffect, errorController: ErrorDialogController?, onRegister: () -> Unit, onSmsApp: () -> Unit, onTaskComplete: (Int, () -> Unit) -> Unit, onConsentComplete: (Boolean) -> Unit) {
    when (sideEffect) {
        is LoginViewModel.SideEffect.ShowError -> {
            val error = sideEffect.error
            // The error and the action builder are checked separately, so one effect can both
            // report an error and show a dialog.
            if (error != null) {
                errorController?.handleError(null, error)
            }
            val callback = sideEffect.actionBuilder
            if (callback != null) {
                errorController?.showErrorDialog(callback)
            }
        }
        is LoginViewModel.SideEffect.ToggleLoader -> {
            // A true show flag opens the progress dialog; false calls dismissDialogs instead.
            if (sideEffect.show) {
                errorController?.showProgressDialog()
            } else {
                errorController?.dismissDialogs()
            }
        }
        is LoginViewModel.SideEffect.ShowRegister -> onRegister()
        is LoginViewModel.SideEffect.ShowSmsApp -> onSmsApp()
        is LoginViewModel.SideEffect.ShowTaskCompleteDialog -> onTaskComplete(R.string.done, sideEffect.callback)
        is LoginViewModel.SideEffect.ConsentComplete -> onConsentComplete(sideEffect.hasMergedAccounts)
        else -> throw NoWhenBranchMatchedException()
    }
}
