/*
 * Fills a lazy list with one subtitle row per search result, each paired with the current query
 * and keyed by id; an empty list adds nothing.
 */
package app.listing2

import androidx.compose.foundation.lazy.LazyListScope
import app.reservation.viewmodel.SearchLocationViewModel.SearchItem

class SearchResultsListContent(
    private val items: List<SearchItem>,
    private val query: String,
    private val onItemClick: (SearchItem) -> Unit,
    private val onItemRemove: (SearchItem) -> Unit,
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyListScope: LazyListScope) {
        // Ids must be unique, or the keys repeat.
        lazyListScope.items(items.size, { items[it].id }, { null }) { index ->
            PlaceRowWithSubtitle(SearchResultItem(place = items[index], query = query), onItemClick, onItemRemove)
        }
    }
}
