/*
 * Turns search results into map marker items, ranking them by list position and flagging the one
 * whose parking result id matches the selected place.
 */
package calreno

import app.clustering.ParkingMarkerItem
import app.providers2.SearchResultItem

fun ArrayList<SearchResultItem>.mapToResultItems(
    selectedPlace: SearchResultItem?
): ArrayList<ParkingMarkerItem> {
    // Ranking counts down from the list size, so with three results the first gets 3 and the last
    // gets 1, and highestRanking is 3 for all.
    return this.mapIndexed { index, item ->
        ParkingMarkerItem(
            parkingSearchResult = item.parkingSearchResult,
            ranking = this.size - index,
            highestRanking = this.size,
            isSelected = selectedPlace?.parkingSearchResult?.id == item.parkingSearchResult.id,
            isLoading = item.isLoading
        )
    } as ArrayList<ParkingMarkerItem>
}
