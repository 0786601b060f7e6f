/*
 * Turns each search-location event into a UI action: launching the permission request, dismissing,
 * picking a place, reporting an error, or showing or hiding a progress dialog.
 */
package app.listing2

import androidx.activity.result.ActivityResultLauncher
import app.reservation.viewmodel.SearchLocationViewModel.SearchLocationEvent
import app.ui6.ErrorDialogController
import com.soldevex.domain.place.PlaceItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Holds everything each event needs; query is fixed at construction and becomes the name of a
 * current-location place.
 */
internal class SearchLocationEffectHandler(
    private val scope: CoroutineScope,
    private val query: String,
    private val onPlaceSelected: (PlaceItem) -> Unit,
    private val onDismiss: () -> Unit,
    private val locationHelper: ErrorDialogController?,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>,
    private val permissions: Array<String>
) : FlowCollector<SearchLocationEvent> {
    override suspend fun emit(value: SearchLocationEvent) {
        // When locationHelper is null, Error and Loading events are dropped without any effect.
        when (value) {
            is SearchLocationEvent.RequestLocationPermission -> {
                // Launched in scope instead of awaited, so emit returns at once and the next event
                // can be collected.
                scope.launch { permissionRequestCoroutine(permissionLauncher, permissions) }
            }
            is SearchLocationEvent.RequestTurnOnLocation -> onDismiss()
            is SearchLocationEvent.UseCurrentLocation -> onPlaceSelected(value.placeItem.copy(name = query))
            is SearchLocationEvent.Error -> locationHelper?.handleError(null, value.error)
            is SearchLocationEvent.Loading -> {
                if (value.show) {
                    locationHelper?.showProgressDialogDefault()
                } else {
                    locationHelper?.dismissDialogs()
                }
            }
        }
    }
}
