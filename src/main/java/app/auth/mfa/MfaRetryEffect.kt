/*
 * Asks the view model to refresh the challenge and does nothing else.
 */
package app.auth.mfa

internal suspend fun MfaRetryEffect(viewModel: MfaViewModel) {
    viewModel.refreshChallenge()
}
