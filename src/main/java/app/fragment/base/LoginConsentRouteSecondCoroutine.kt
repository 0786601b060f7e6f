/*
 * Opens the space-owner consent wall for a login effect through the fragment's consent navigation,
 * then tells the view model that login is complete.
 */
package app.fragment.base

import app.usermanagement.viewmodel.LoginViewModel
import com.soldevex.feature.usermanagement.ui.fragment.LoginFragment

class LoginConsentRouteSecondCoroutine(private val fragment: LoginFragment, private val consentModel: LoginViewModel.LoginEffect) {
	suspend fun invoke() {
		// The effect must be ShowConsentWallForSpaceOwner, or this cast throws.
		fragment.consentNavigation.fetchListing((consentModel as LoginViewModel.LoginEffect.ShowConsentWallForSpaceOwner).getModel())
		fragment.getViewModel().showLoginComplete()
	}
}
