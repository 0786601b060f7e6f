/*
 * Sends a NavigateToPrivacy UI event through the view model's events.
 */
package auth.sociallogin

class PrivacyClickAction(private val viewModel: SocialLoginViewModel) {

    suspend fun execute() {
        viewModel._events.send(SocialLoginViewModel.UiEvent.NavigateToPrivacy)
    }
}
