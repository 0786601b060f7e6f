/*
 * Sets the search bubble's visibility on the data binding from the active query's destination
 * type, a list of map bounds and a busy flag on the map.
 */
package app.searchparking.ui3

import android.view.View
import app.map.MapController
import app.places.LocationType
import searchparking.SearchParkingDataBinding
import com.google.android.gms.maps.model.LatLngBounds
import com.soldevex.feature.searchparking.data.model.SearchQuery

fun SearchParkingDataBinding.updateSearchBubbleVisibility(
    mapsController: MapController,
    activeSearchQuery: SearchQuery,
    boundsList: ArrayList<LatLngBounds>?,
    isMapBusy: Boolean
) {
    // The bubble shows only when all checks pass: a known destination type, a non-null list, a
    // camera target outside every bound and a map that is not busy. An empty list matches nothing,
    // so on its own it does not hide the bubble.
    searchBubble.visibility =
        if (activeSearchQuery.destination.type == LocationType.UNKNOWN || boundsList == null) {
            View.GONE
        } else {
            // A null camera target skips the bounds check, which leaves isMapBusy alone to decide.
            val cameraTarget = mapsController.cameraTarget
            // Hidden while the camera target lies inside one of the given bounds
            if (cameraTarget != null && boundsList.any { it.contains(cameraTarget) }) {
                View.GONE
            } else if (isMapBusy) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
}
