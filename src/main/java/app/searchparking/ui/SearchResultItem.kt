/*
 * Wraps one search result in one of three display roles; every subclass holds the same field, so
 * only the subclass tells them apart.
 */
package app.searchparking.ui

import app.providers2.SearchResultItem as SearchParkingResultItem

sealed class SearchResultItem {

    class SearchMarkerItem(
        val searchResult: SearchParkingResultItem
    ) : SearchResultItem()

    class SelectedMarkerItem(
        val searchResult: SearchParkingResultItem
    ) : SearchResultItem()

    class ClusterMarkerItem(
        val searchResult: SearchParkingResultItem
    ) : SearchResultItem()
}
