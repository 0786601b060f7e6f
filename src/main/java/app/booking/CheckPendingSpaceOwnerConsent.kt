/*
 * Looks up pending space-owner consents in a coroutine on the view model's scope and, only when at
 * least one is pending, navigates to a consent wall built from them.
 */
package app.booking

import androidx.lifecycle.viewModelScope
import app.account.ConsentWallModel
import app.booking.AccountViewModel.NavigationAction.ConsentDeclined as ShowConsentWall
import app.booking3.ConsentName
import kotlinx.coroutines.launch
import app.booking.AccountViewModel as MainViewModel

internal fun MainViewModel.checkForPendingSpaceOwnerConsent() {
    viewModelScope.launch {
        getPendingConsentsUseCase.execute(listOf(ConsentName.SPACE_OWNER)).onSuccess { (pendingConsents, _) ->
            if (pendingConsents.isNotEmpty()) {
                // The wall is built as not dismissible; a failed lookup skips all of this.
                val consentWall = ConsentWallModel(
                    ArrayList(pendingConsents),
                    isDismissible = false
                )
                navigate(ShowConsentWall(consentWall))
            }
        }
    }
}
