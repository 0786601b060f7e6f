/*
 * Composable that shows the event picker for one search result. The shown flow is remembered, so
 * it starts true and survives recomposition. The dialog, the selection callback that sets it to
 * false and the ClickAction all share it.
 */
package app.searchparking.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.providers2.SearchResultItem
import app.ui.events.showEventDialog
import kotlinx.coroutines.flow.MutableStateFlow
import ui.animation.ClickAction

class SearchContentObserver(
    private val result: SearchResultItem,
    private val fragment: SearchParkingFragment,
    private val flag: Boolean,
) {
    @Composable
    operator fun invoke() {
        val shown = remember { MutableStateFlow(true) }
        // A null events list is passed as an empty list rather than skipping the dialog.
        val events = result.parkingSearchResult.events
        showEventDialog(
            events ?: emptyList(),
            shown,
            EventSelectCallback(shown, fragment, flag, result),
            ClickAction(4, shown),
        )
    }
}
