/*
 * Run as a coroutine body, it takes a consent-wall event and opens the consent screen with the
 * event's model. It then completes authentication with the user already loaded, or dismisses the
 * fragment's dialogs when no user is loaded yet. The scope argument is never read.
 */
package app.fragment.base

import app.requests.Request
import app.usermanagement.viewmodel.RegistrationViewModel
import com.soldevex.feature.usermanagement.ui.fragment.SocialLoginFragment
import kotlinx.coroutines.CoroutineScope

internal class SocialLoginConsentCoroutine(
  private val fragment: SocialLoginFragment,
  private val navCommand: Request
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val consentNavigation = fragment.consentNavigation
    // The cast assumes only a ShowConsentWallForStandard reaches here. Any other Request throws
    // ClassCastException.
    val event = navCommand as RegistrationViewModel.RegistrationEvent.ShowConsentWallForStandard
    consentNavigation.navigate(event.model)
    val loggedInUser = fragment.viewModel.userLiveData.value
    if (loggedInUser != null) {
      fragment.viewModel.onUserAuthenticated(loggedInUser)
    } else {
      fragment.dialogHandler.dismissDialogs()
    }
  }
}
