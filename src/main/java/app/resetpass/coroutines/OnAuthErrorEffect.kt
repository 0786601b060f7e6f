/*
 * Ends the loading state and then reports the error, emitting both events in that order through
 * the view model's shared event flow.
 */
package app.resetpass.coroutines

import app.resetpass.coroutines.ResetPasswordViewModel.ResetPasswordEvent

public suspend fun onAuthErrorEffect(resetPasswordViewModel: ResetPasswordViewModel, error: java.lang.Exception) {
  resetPasswordViewModel._events.emit(ResetPasswordEvent.LoadingEvent(false))
  resetPasswordViewModel._events.emit(ResetPasswordEvent.ErrorEvent(error))
}
