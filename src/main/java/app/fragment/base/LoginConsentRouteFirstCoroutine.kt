/*
 * Opens the standard consent wall for a login effect through the fragment's consent navigation,
 * then asks the view model whether the user owns a space.
 */
package app.fragment.base

import app.usermanagement.viewmodel.LoginViewModel
import com.soldevex.feature.usermanagement.ui.fragment.LoginFragment

class LoginConsentRouteFirstCoroutine(private val fragment: LoginFragment, private val consentModel: LoginViewModel.LoginEffect) {
	suspend fun invoke() {
		// The effect must be ShowConsentWallForStandard, or this cast throws.
		fragment.consentNavigation.fetchListing((consentModel as LoginViewModel.LoginEffect.ShowConsentWallForStandard).getModel())
		fragment.getViewModel().checkIfUserIsSpaceOwner()
	}
}
