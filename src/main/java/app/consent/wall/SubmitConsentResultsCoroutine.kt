/*
 * Saves the wall's consent selections, then emits either a close effect with an OK result or an
 * error effect carrying the failure.
 */
package app.consent.wall

import android.app.Activity

internal class SubmitConsentResultsCoroutine(
    private val viewModel: ConsentWallViewModel
) {
    suspend fun run() {
        // With no wall state, run returns without saving or emitting anything.
        val state = viewModel.currentWallState() ?: return
        viewModel.consentRepository.updateConsents(state.consentSelectionMap)
            .onSuccess {
                viewModel._effects.emit(
                    ConsentWallViewModel.ConsentWallEffect.CloseConsentWall(Activity.RESULT_OK)
                )
            }
            .onFailure { error ->
                viewModel._effects.emit(ConsentWallViewModel.ConsentWallEffect.Error(error))
            }
    }
}
