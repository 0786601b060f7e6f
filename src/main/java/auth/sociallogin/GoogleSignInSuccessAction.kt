/*
 * Sends a ShowLoading UI event through the view model's events.
 */
package auth.sociallogin

class GoogleSignInSuccessAction(private val viewModel: SocialLoginViewModel) {

    suspend fun execute() {
        viewModel._events.send(SocialLoginViewModel.UiEvent.ShowLoading)
    }
}
