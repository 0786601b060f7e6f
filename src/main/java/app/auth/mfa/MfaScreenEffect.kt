/*
 * Collects view-model events until cancelled, calling onComplete when the flow finishes. Loader
 * toggles and errors go to the feedback controller, and when that controller is null they are
 * dropped.
 */
package app.auth.mfa

import app.ui6.ErrorDialogController
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MfaScreenEffect(
    viewModel: MfaViewModel,
    onComplete: () -> Unit,
    feedback: ErrorDialogController?,
) {
    viewModel.events.collectLatest { effect ->
        when (effect) {
            is MfaViewModel.UiEvent.MfaComplete -> onComplete()
            is MfaViewModel.UiEvent.ToggleLoader -> {
                if (effect.show) feedback?.showProgressDialog()
                else feedback?.dismissDialogs()
            }
            is MfaViewModel.UiEvent.ShowError -> feedback?.handleError(null, effect.error)
        }
    }
}
