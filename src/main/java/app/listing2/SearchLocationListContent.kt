/*
 * Builds the lazy list for the search sheet: two fixed buttons, then a recent-items section, then
 * a suggestions section, then a trailing spacer. Each section and its header are added only if
 * that section's list is non-empty.
 */
package app.listing2

import androidx.compose.foundation.lazy.LazyListScope
import app.reservation.viewmodel.SearchLocationViewModel.SearchItem
import com.soldevex.domain.place.PlaceItem

class SearchLocationListContent(
    private val recentItems: List<SearchItem>,
    private val suggestions: List<PlaceItem>,
    private val onClearClick: () -> Unit,
    private val onHistoryClick: () -> Unit,
    private val onItemSelected: (SearchItem) -> Unit,
    private val onSuggestionClick: (PlaceItem) -> Unit,
    private val onRemoveItem: (SearchItem) -> Unit,
    private val onPlaceSelected: (PlaceItem) -> Unit,
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { FirstButtonItem(onClearClick) }
        lazyListScope.item { SecondButtonItem(onHistoryClick) }
        if (recentItems.isNotEmpty()) {
            lazyListScope.item { SheetComposables.firstTextItemContent() }
            // Rows are keyed by id, so ids must be unique within recentItems; the keys let rows
            // keep their state when items move.
            lazyListScope.items(recentItems.size, { recentItems[it].id }, { null }) { index ->
                PlaceRowItem(
                    placeItem = recentItems[index],
                    onItemSelected = onItemSelected,
                    onSuggestionClick = onSuggestionClick,
                    onRemoveItem = onRemoveItem,
                )
            }
        }
        if (suggestions.isNotEmpty()) {
            lazyListScope.item { SheetComposables.secondTextItemContent() }
            // These keys share one namespace with the recent rows, so a suggestion id equal to a
            // recent id would clash.
            lazyListScope.items(suggestions.size, { suggestions[it].id }, { null }) { index ->
                PlaceRowItemSimple(
                    placeItem = suggestions[index],
                    onPlaceSelected = onPlaceSelected,
                    onSuggestionClick = onSuggestionClick,
                )
            }
        }
        // The spacer is always last, even when both sections are empty.
        lazyListScope.item { SheetComposables.spacerItemContent() }
    }
}
