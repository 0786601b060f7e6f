/*
 * Checks standard consents first: any pending ones open a non-dismissible consent wall, and when
 * none are pending, space owners go on to the space-owner consent check.
 */
package app.booking

import app.account.ConsentWallModel
import app.booking.AccountViewModel.NavigationAction.ConsentAccepted as ShowStandardConsentWall
import app.booking3.ConsentName
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import app.booking.AccountViewModel as MainViewModel

suspend fun MainViewModel.checkForPendingStandardConsent(user: User) {
    getPendingConsentsUseCase.execute(listOf(ConsentName.STANDARD)).onSuccess { (pendingConsents, _) ->
        if (pendingConsents.isNotEmpty()) {
            val consentWall = ConsentWallModel(
                ArrayList(pendingConsents),
                isDismissible = false
            )
            navigate(ShowStandardConsentWall(consentWall))
        } else {
            // Null counts as not an owner; that check launches its own coroutine and is not
            // awaited here.
            if (user.isSpaceOwner == true) {
                checkForPendingSpaceOwnerConsent()
            }
        }
    }
}
