/*
 * Turns each location emitted by a flow into the nearby-listings part of the Initial UI state. For
 * every value it reads the nearby_search_radius flag as an Int, fetches nearby locations and maps
 * them to listings. It keeps the first minQueryLength listings and copies them into the current
 * state only while that state is still Initial. Checks of scope.isActive between the steps drop
 * the update once the scope is cancelled.
 */
package driveup.search.viewmodel

import app.camera3.FeatureFlagKey
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class NearbyLocationCollector(
  private val scope: CoroutineScope,
  private val viewModel: SearchDriveUpViewModel
) : FlowCollector<LatLng?> {
  override suspend fun emit(value: LatLng?) {
    onNearbyLocation(value)
  }
  private suspend fun onNearbyLocation(latLng: LatLng?) {
    if (!scope.isActive) return
    try {
      val nearbyRadius = viewModel.featureFlagManager.get(FeatureFlagKey(300L, "nearby_search_radius")).toInt()
      val searchResults = viewModel.repository.fetchNearbyLocations(latLng, nearbyRadius)

      if (!scope.isActive) return

      val nearbyLocations =
        viewModel.mapToListings(searchResults, latLng).take(viewModel.minQueryLength).toMutableList()

      // The closest location is shown as loading.
      if (nearbyLocations.isNotEmpty()) {
        nearbyLocations[0] = nearbyLocations[0].copy(isLoading = true)
      }

      if (!scope.isActive) return

      (viewModel.getUiState() as? SearchDriveUpViewModel.UiState.Initial)?.let { initial ->
        viewModel.setUiState(
          initial.copy(
            isLoading = false,
            nearbyLocations = nearbyLocations.toList()
          )
        )
      }
    } catch (e: CancellationException) {
      // Cancellation is rethrown so the catch below does not report it as an error.
      throw e
    } catch (e: Exception) {
      viewModel.events.trySend(SearchDriveUpViewModel.ViewEvent.ShowError(e))
      // On failure the nearby list is replaced by a fresh Initial state that is no longer loading.
      viewModel.setUiState(SearchDriveUpViewModel.UiState.Initial(isLoading = false))
    }
  }
}
