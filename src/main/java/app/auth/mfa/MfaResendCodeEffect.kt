package app.auth.mfa

import kotlinx.coroutines.flow.update

internal suspend fun MfaResendCodeEffect(viewModel: MfaViewModel) {
    val snapshot = viewModel.uiState.value.code
    // Only a code passing isSixDigitCode is sent; otherwise the error flag is set.
    if (MfaViewModel.isSixDigitCode(snapshot)) {
        viewModel.authenticate(snapshot)
    } else {
        viewModel.uiState.update { it.copy(isError = true) }
    }
}
