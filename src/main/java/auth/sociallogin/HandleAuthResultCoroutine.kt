/*
 * Maps a sign-in result to UI events on the view model's channel. A user yields a completion
 * event, while a null user sends a loading-hide event and then an error that carries the
 * throwable's message if there is one.
 */
package auth.sociallogin

import auth.sociallogin.SocialLoginViewModel.UiEvent.GoogleSignInError
import auth.sociallogin.SocialLoginViewModel.UiEvent.HideLoading
import auth.sociallogin.SocialLoginViewModel.UiEvent.ShowTaskComplete
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

internal suspend fun handleAuthResult(result: User?, viewModel: SocialLoginViewModel, tr: Throwable?) {
    if (result != null) {
        // A null isNewUser counts as false.
        viewModel._events.send(element = ShowTaskComplete(isNewUser = result.isNewUser == true))
    } else if (tr == null) {
        viewModel._events.send(element = HideLoading)
        viewModel._events.send(element = GoogleSignInError("Authentication failed"))
    } else {
        viewModel._events.send(element = HideLoading)
        viewModel._events.send(element = GoogleSignInError(tr.message ?: "Authentication failed"))
    }
}
