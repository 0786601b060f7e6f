package app.ui7

import androidx.lifecycle.viewModelScope
import app.booking.AccountViewModel
import app.booking.checkForPendingStandardConsent
import app.requests.Request
import com.soldevex.common.ui.activity.MainActivity
import kotlinx.coroutines.launch

suspend fun consentNavigationCoroutine(activity:MainActivity, item: Request) {
    val consent = (item as AccountViewModel.NavigationAction.ConsentAccepted).consent
    activity.consentNavigation.navigateToConsent(consent)
    val viewModel = activity.viewModel
    // Navigation happens first; onConsentAccepted runs in the view model's scope, independent of
    // this coroutine.
    viewModel.viewModelScope.launch { viewModel.onConsentAccepted() }
}

// After an accepted consent the standard check runs again for the signed-in user; with nothing
// pending it goes on to the space-owner check.
private suspend fun AccountViewModel.onConsentAccepted() {
    userLiveData.value?.let { checkForPendingStandardConsent(it) }
}
