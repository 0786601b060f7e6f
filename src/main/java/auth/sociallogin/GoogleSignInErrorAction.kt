/*
 * Sends the view model a GoogleSignInError UI event carrying the given message.
 */
package auth.sociallogin

class GoogleSignInErrorAction(private val viewModel: SocialLoginViewModel, private val errorMessage: String) {

    suspend fun execute() {
        viewModel._events.send(SocialLoginViewModel.UiEvent.GoogleSignInError(errorMessage))
    }
}
