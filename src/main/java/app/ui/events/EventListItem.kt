/*
 * Turns an index from a lazy list into one EventRow for that event from the stored list. Tapping
 * the row passes that same event to onSelect.
 */
package app.ui.events

import app.searchparking.ui3.EventSelectCallback
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import parking.search.model.Event

class EventListItem(private val items: List<Event>, private val onSelect: EventSelectCallback) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within items; an index outside it throws IndexOutOfBoundsException.
        val item = this.items[index]
        EventRow(event = item, onClick = { this.onSelect(item) })
    }
}
