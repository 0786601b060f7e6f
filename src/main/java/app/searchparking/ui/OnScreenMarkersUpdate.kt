/*
 * Syncs the cluster manager with the visible map area: items inside the bounds but not yet
 * clustered are added, and clustered items outside the bounds are removed. The diff is worked out
 * on the caller's context, and the manager is changed only on the main thread.
 */
package app.searchparking.ui

import app.clustering.ParkingMarkerItem
import app.clustering.SearchDataSource

import com.google.android.gms.maps.model.LatLngBounds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchMapClusterController.dynamicallyUpdateOnScreenResultsMarkers(bounds: LatLngBounds) {

    val addList = ArrayList<SearchDataSource>()
    val removeList = ArrayList<SearchDataSource>()

    // With no manager or algorithm the set is empty, so nothing is queued for removal.
    val searchItemSet: Collection<SearchDataSource> = clusterManager?.algorithm?.items ?: emptyList()

    clusterItems.forEach { item ->

        val inSearchResults = searchItemSet.contains(item)
        val inBounds = bounds.contains(item.position)

        if (inBounds && !inSearchResults)
            addList.add(item)
        else if (!inBounds && inSearchResults)
            removeList.add(item)
    }

    withContext(Dispatchers.Main) {

        // Parking items whose result id hasMarkerWithId reports as present are dropped from the
        // add list.
        val removeHighlightedList = addList.filter {
            (it as? ParkingMarkerItem)?.let { parkingMarker ->
                hasMarkerWithId(parkingMarker.parkingSearchResult.id)
            } == true
        }

        addList.removeAll(removeHighlightedList)

        clusterManager?.addItems(addList)
        clusterManager?.removeItems(removeList)

        // Reclusters only when an item was actually added or removed.
        if (addList.size > 0 || removeList.size > 0) {
            clusterManager?.cluster()
        }
    }
}
