package app.auth.mfa

internal suspend fun MfaResendCodeEffect(viewModel: MfaViewModel) {
    // Asks for a new code; the typed input is cleared once the new challenge arrives.
    viewModel.resendCode()
}
