/*
 * Turns reset-password events into UI effects. Loading events show or dismiss a progress dialog,
 * and error events go to the dialog controller. ShowEmailAppEvent calls onSuccess and
 * NavigateToHomeScreenEvent calls onError. When the controller is null, loading and error events
 * have no effect.
 */
package app.resetpass.coroutines

import app.ui6.ErrorDialogController
import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordCollector(
  private val formState: ErrorDialogController?,
  private val onSuccess: () -> Unit,
  private val onError: () -> Unit
) : FlowCollector<ResetPasswordViewModel.ResetPasswordEvent> {
  override suspend fun emit(value: ResetPasswordViewModel.ResetPasswordEvent) {
    when (value) {
      is ResetPasswordViewModel.ResetPasswordEvent.LoadingEvent ->
        if (value.isLoading) {
          if (formState != null) formState.showProgressDialog()
        } else
            formState?.dismissDialogs()
      is ResetPasswordViewModel.ResetPasswordEvent.ErrorEvent ->
        formState?.handleError(null, value.throwable)
      is ResetPasswordViewModel.ResetPasswordEvent.ShowEmailAppEvent -> onSuccess()
      is ResetPasswordViewModel.ResetPasswordEvent.NavigateToHomeScreenEvent -> onError()
    }
  }
}
