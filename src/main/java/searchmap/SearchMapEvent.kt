package searchmap

import app.providers2.SearchResultItem

/** A tap on the search results map, with the result it was made on. */
sealed class SearchMapEvent {
    abstract val result: SearchResultItem

    /** A result's own marker. */
    data class SearchMarkerItem(override val result: SearchResultItem) : SearchMapEvent()

    /** The marker of the result that is already selected. */
    data class SelectedMarkerItem(override val result: SearchResultItem) : SearchMapEvent()

    /** A result reached through a cluster marker. */
    data class ClusterMarkerItem(override val result: SearchResultItem) : SearchMapEvent()
}
