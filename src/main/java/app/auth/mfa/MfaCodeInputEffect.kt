/*
 * Stores each typed code and authenticates once it has six digits and no error is shown.
 */
package app.auth.mfa

internal suspend fun MfaCodeInputEffect(viewModel: MfaViewModel, code: String) {
    viewModel.codeInput.value = code
    if (!viewModel.uiState.value.isError && MfaViewModel.isSixDigitCode(code)) {
        viewModel.authenticate(code)
    }
}
