/*
 * Fetches consent choices for a pre-sign-up consent wall through the fragment's repository. It
 * then either registers the user with the selected consents or closes the fragment's dialogs.
 */
package app.fragment.base

import app.usermanagement.viewmodel.RegisterUserViewModel
import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment

class RegisterConsentCoroutine(
  private val fragment: RegisterUserFragment,
  private val consentRoute: RegisterUserViewModel.NavigationEvent
) {

  suspend operator fun invoke() {
    val result = fragment.repository.fetchListing(
      (consentRoute as RegisterUserViewModel.NavigationEvent.ShowConsentWallForStandardPreSignUp)
        .model
    )

    // With a null result no registration starts, and the dialogs are dismissed instead.
    if (result != null) {
      fragment.viewModel.registerNewUser(result.consentSelectionMap)
    } else {
      fragment.dialogHandler.dismissDialogs()
    }
  }
}
