/*
 * Runs a drive-up text search and turns its results into a SearchResults UI state. The
 * callback-based searchDriveUps call is bridged into a suspend point. An empty list records an
 * analytics event and shows an empty state. Without location permission the results are shown
 * unpositioned; with a last known position they are mapped against it. Otherwise the job collects
 * currentPlace and remaps on each emitted position. Any exception sends ShowError and resets to an
 * Initial state.
 */
package driveup.search.viewmodel

import app.analytics4.HomePageEvents
import app.driveup.DriveUpSearchResult
import app.listings.NearbyListing
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class OnSearchQueryJob(
  private val viewModel: SearchDriveUpViewModel,
  private val query: String
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    try {
      // A null result list with no error resumes with an empty list, which then takes the
      // empty-results branch below.
      val searchResults =
        suspendCoroutine<List<DriveUpSearchResult>> { continuation ->
          viewModel.repository.driveUpRepository.searchDriveUps(
            query,
            null,
            null,
            false,
            "search_nearby_locations",
            { results, error -> if (error != null) continuation.resumeWithException(error) else continuation.resume(results.orEmpty()) }
          )
        }

      if (searchResults.isEmpty()) {
        viewModel.ampli.track(HomePageEvents(4))
        viewModel.setUiState(SearchDriveUpViewModel.UiState.SearchResults(isLoadingResults = false))
        return
      }

      val hasLocationPermission = viewModel.locationManager.hasLocationPermission()
      if (!hasLocationPermission) {
        // Each result is built straight into a NearbyListing from its id, display id and subtitle
        // (empty when null), without calling mapToListings.
        val nearbyLocationsWithoutLocation =
          searchResults.map { result ->
            NearbyListing(
              result.resultId.toString(),
              result.displayIdOrId,
              result.subtitle.orEmpty(),
              null,
              null,
              null,
              false
            )
          }
        viewModel.setUiState(
          SearchDriveUpViewModel.UiState.SearchResults(
            searchResults = nearbyLocationsWithoutLocation
          )
        )
        return
      }

      if (viewModel.locationManager.getLastKnownLatLng() != null) {
        val lastKnownLatLng = viewModel.locationManager.getLastKnownLatLng()!!
        val nearbyLocations = viewModel.mapToListings(searchResults, lastKnownLatLng)
        viewModel.setUiState(
          SearchDriveUpViewModel.UiState.SearchResults(
            searchResults = nearbyLocations
          )
        )
        return
      }

      // Without a last known position, wait for the current one before sorting results.
      val location = viewModel.locationManager.currentPlace
      // If currentPlace is null, nothing is collected and the state stays unchanged; otherwise
      // this suspends until the flow completes.
      location?.collect(NearbyResultsCollector(scope, viewModel, searchResults))
    } catch (e: Exception) {
      viewModel.events.trySend(SearchDriveUpViewModel.ViewEvent.ShowError(e))
      viewModel.setUiState(SearchDriveUpViewModel.UiState.Initial(isLoading = false))
    }
  }

  /**
   * Keeps the same search results and remaps them against each new position, replacing the UI
   * state unless the scope is already inactive.
   */
  private class NearbyResultsCollector(
    private val scope: CoroutineScope,
    private val viewModel: SearchDriveUpViewModel,
    private val searchResults: List<DriveUpSearchResult>
  ) : FlowCollector<LatLng> {
    override suspend fun emit(value: LatLng) {
      if (!scope.isActive) return
      val nearbyLocations = viewModel.mapToListings(searchResults, value)
      viewModel.setUiState(
        SearchDriveUpViewModel.UiState.SearchResults(
          searchResults = nearbyLocations
        )
      )
      if (!scope.isActive) return
    }
  }
}
