package app.consent.wall

import android.app.Activity
import app.consent.wall.ConsentWallViewModel.ConsentWallEffect

// Closes the consent wall as cancelled and not complete.
private class RejectConsentContinuation(private val viewModel: ConsentWallViewModel) {
    suspend operator fun invoke() {
        // The effect is lost if nothing is collecting when it is emitted.
        viewModel._effects.emit(ConsentWallEffect.CloseConsentWall(Activity.RESULT_CANCELED, isComplete = false))
    }
}
