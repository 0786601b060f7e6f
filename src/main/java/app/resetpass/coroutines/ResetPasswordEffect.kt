/*
 * Collects the view model's event flow through ResetPasswordCollector, suspending until the flow
 * ends or the caller is cancelled.
 */
package app.resetpass.coroutines

import app.ui6.ErrorDialogController

suspend fun ResetPasswordEffect(
  viewModel: ResetPasswordViewModel,
  formState: ErrorDialogController?,
  onSuccess: () -> Unit,
  onError: () -> Unit
) { viewModel.eventFlow.collect(ResetPasswordCollector(formState, onSuccess, onError)) }
