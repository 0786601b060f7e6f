package app.bookingcallbacks

import androidx.lifecycle.lifecycleScope
import app.booking.detail.BookingsFragment
import app.ui.dispatch.BookingsListViewModel.BookingsListEvent.SearchNearPastBookingListing
import kotlinx.coroutines.launch

/**
 * The confirm action of the bookings list's single-option dialog. Kind 10 (the one the list
 * constructs): search again near a past booking's listing, with that booking's search data.
 */
class BookingsDialogCallback(
    val kind: Int,
    val fragment: BookingsFragment,
    val action: Any
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless the action is a SearchNearPastBookingListing.
        val event = action as SearchNearPastBookingListing
        val metaData = event.searchMetaData
        fragment.lifecycleScope.launch {
            val intent = fragment.bookingIntents.bookPlace(
                metaData.destination,
                metaData.dateStart,
                metaData.dateEnd,
                metaData.walkingTime,
                metaData.listing?.id,
                metaData.monthly,
                metaData.voice,
            )
            fragment.startActivity(intent)
        }
    }
}
