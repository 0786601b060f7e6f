/*
 * Sends a NavigateToTerms UI event through the view model's events.
 */
package auth.sociallogin

class TermsClickAction(private val viewModel: SocialLoginViewModel) {

    suspend fun execute() {
        viewModel._events.send(SocialLoginViewModel.UiEvent.NavigateToTerms)
    }
}
