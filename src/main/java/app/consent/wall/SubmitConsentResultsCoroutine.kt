package app.consent.wall

import android.app.Activity

internal class SubmitConsentResultsCoroutine(
    private val viewModel: ConsentWallViewModel
) {
    suspend fun run() {
        // Without a current wall state nothing is submitted and no effect is emitted, so the wall
        // stays open.
        val state = viewModel.currentWallState() ?: return
        viewModel.consentRepository.submitConsents(state.consentSelectionMap)
            .onSuccess {
                viewModel.effects.emit(
                    ConsentWallViewModel.ConsentWallEffect.CloseWall(Activity.RESULT_OK)
                )
            }
            .onFailure { error ->
                viewModel.effects.emit(ConsentWallViewModel.ConsentWallEffect.ShowError(error))
            }
    }
}
