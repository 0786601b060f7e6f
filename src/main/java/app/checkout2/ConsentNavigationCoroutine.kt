/*
 * Turns a consent-wall navigation request into a consent listing fetch, then applies the listing's
 * consent selections or hides the view model when nothing comes back.
 */
package app.checkout2

import app.requests.Request
import app.usermanagement.viewmodel.RegisterUserViewModel
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment

    suspend fun ConsentNavigationCoroutine(fragment: PoeCheckoutFragment, event: Request) {
        // Precondition: the event must be this navigation event, because any other Request type
        // makes the cast throw ClassCastException.
        val poeResult = (event as RegisterUserViewModel.NavigationEvent.ShowConsentWallForStandardPreSignUp).model
        val result = fragment.consentNavigation.fetchListing(poeResult)
        if (result != null) {
            fragment.viewModel.personalDetailsFieldViewModel.setConsentSelectionMap(result.consentSelectionMap)
        } else {
            fragment.viewModel.hide()
        }
    }
