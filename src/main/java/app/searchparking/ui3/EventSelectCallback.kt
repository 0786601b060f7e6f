/*
 * Runs when the user picks an event from the event dialog. It first sets the shared shown flow to
 * false, then passes the result, the chosen event and the details flag to the view model's
 * onSearchResultSelected.
 */
package app.searchparking.ui3

import app.providers2.SearchResultItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import parking.search.model.Event

class EventSelectCallback(
    private val shown: MutableStateFlow<Boolean>,
    private val fragment: SearchParkingFragment,
    private val flag: Boolean,
    private val result: SearchResultItem,
) : (Event) -> Unit {

    override fun invoke(selectedEvent: Event) {
        shown.update { false }
        fragment.viewModel.onSearchResultSelected(
            result,
            selectedEvent,
            showDetails = flag
        )
    }
}
