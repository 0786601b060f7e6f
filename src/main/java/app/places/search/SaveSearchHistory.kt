/*
 * Builds a history entry from the query's destination and search times and adds it through the
 * history manager. A destination without coordinates throws at the !!, and a null description
 * becomes an empty string.
 */
package app.places.search

import app.searchhistory.SearchHistory
import com.soldevex.feature.searchparking.data.model.SearchQuery

internal suspend fun SearchParkingViewModel.saveSearchHistory(searchQuery: SearchQuery) {
    val searchHistoryEntry =
        SearchHistory(
            description = searchQuery.destination.description ?: "",
            lat = searchQuery.destination.latLng!!.latitude,
            lng = searchQuery.destination.latLng!!.longitude,
            placeId = searchQuery.destination.placeId,
            searchTimes = searchQuery.searchTimes
        )
    searchHistoryManager.addEntry(searchHistoryEntry)
}
