/*
 * Forwards every emitted position, null included, to the view model's event channel as a
 * ShowNearbyListings event.
 */
package driveup.search.viewmodel

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector

internal class LocationCollector(
  private val viewModel: SearchDriveUpViewModel
) : FlowCollector<LatLng?> {
  override suspend fun emit(value: LatLng?) {
    viewModel.events.trySend(SearchDriveUpViewModel.ViewEvent.ShowNearbyListings(value))
  }
}
