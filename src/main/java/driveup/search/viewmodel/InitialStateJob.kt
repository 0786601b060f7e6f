/*
 * Sets up the search screen's starting state: it publishes an Initial UI state carrying the
 * location-permission flag and requests bookings with the view model's page size. It starts a
 * nearby search only when permission is granted, then caches whatever Initial state is current.
 */
package driveup.search.viewmodel

import app.driveup.listing.DriveUpBookingsCallback
import kotlinx.coroutines.CoroutineScope

internal class InitialStateJob(private val viewModel: SearchDriveUpViewModel) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val hasPermission = viewModel.locationManager.hasLocationPermission()

    viewModel.setUiState(SearchDriveUpViewModel.UiState.Initial(hasLocationPermission = hasPermission))

    viewModel.repository.bookingRepository
      .fetchBookings(false, DriveUpBookingsCallback({ lightBookingCount, activeFutureBookingIds ->
        (viewModel::onDriveUpBookingsFetched)(lightBookingCount, activeFutureBookingIds)
      }, viewModel.pageSize))

    if (hasPermission) {
      viewModel.getNearby(scope)
    }

    (viewModel.getUiState() as? SearchDriveUpViewModel.UiState.Initial)?.let {
      viewModel.cachedInitialState = it
    }
  }
}
