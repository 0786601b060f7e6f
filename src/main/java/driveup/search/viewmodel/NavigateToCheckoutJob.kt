/*
 * Turns a tapped nearby listing into a checkout navigation event. It emits the listing id to the
 * search query flow, then suspends until loadListing reports the full listing through
 * SpaceResultCallback. On both success and failure it clears the drive-up-only flag before sending
 * its event.
 */
package driveup.search.viewmodel

import app.driveup.listing.SpaceResultCallback
import app.listings.NearbyListing
import app.listing.data.countryCodeOrDefault
import app.listing.data.isStartStopListing
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

internal class NavigateToCheckoutJob(
  private val viewModel: SearchDriveUpViewModel,
  private val listing: NearbyListing
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    viewModel.searchQuery.emit(listing.id)

    try {
      val resolvedListing =
        suspendCoroutine<JpListing?> { continuation ->
          viewModel.repository.driveUpManager.loadListing(listing.id, SpaceResultCallback(continuation))
        }
      viewModel.setDriveUpOnly(false)

      // Only a resolved listing flagged driveupOnly can be non-blue, and only when it is neither
      // start-stop nor pay-on-exit; the event receives the negation.
      val isBlueImprint =
        if (resolvedListing != null && resolvedListing.driveupOnly == true) {
          resolvedListing.isStartStopListing || resolvedListing.payOnExit
        } else {
          true
        }

      // "GB" is used only when no listing was resolved.
      val countryCode = resolvedListing?.countryCodeOrDefault() ?: "GB"

      viewModel.events.trySend(
        SearchDriveUpViewModel.ViewEvent.NavigateToListingCheckout(
          listing,
          countryCode,
          !isBlueImprint
        )
      )
    } catch (e: Exception) {
      viewModel.setDriveUpOnly(false)
      viewModel.events.trySend(SearchDriveUpViewModel.ViewEvent.ShowError(e))
    }
  }
}
