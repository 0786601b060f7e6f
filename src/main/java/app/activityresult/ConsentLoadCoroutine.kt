package app.activityresult

import app.usermanagement.viewmodel.RegisterUserViewModel
import app.viewstate.hide
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a checkout activity's pre-sign-up consent wall (CallbackRouter kind 5). The choices the
 * user leaves it with carry the registration on; leaving it without a result hides the progress
 * instead, as the fragment form of this wall does.
 */
class ConsentLoadCoroutine(
    private val activity: BaseCheckoutActivity2<*, *>,
    private val navCommand: RegisterUserViewModel.NavigationEvent.ShowConsentWallForStandardPreSignUp,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = activity.consentNavigation.fetchListing(navCommand.model)
        if (result != null) {
            activity.viewModel.personalDetailsFieldViewModel.continueWithRegistration(result.consentSelectionMap)
        } else {
            activity.viewModel.hide()
        }
    }
}
