/*
 * Pairs a fragment with a pending request so that calling start launches booking for a place taken
 * from a past booking's search data.
 */
package app.navigation.handlers

import app.requests.Request
import app.ui.dispatch.DriverBookingDetailsViewModel.ViewEffect

class ReservationNavigationCoroutine(
    private val fragment: DriverBookingDetailsFragment,
    private val bookingState: Request,
) {
    // Builds the reservation intent from the booking's search data and opens it.
    suspend fun start() {
        // The cast is unchecked until this point: any other Request type throws ClassCastException
        // here, before any activity starts.
        val bookingState =
            bookingState as ViewEffect.SearchNearPastBookingListing

        fragment.startActivity(
            fragment.detailsViewModelHelper.bookPlace(
                bookingState.searchMetaData.destination,
                bookingState.searchMetaData.dateStart,
                bookingState.searchMetaData.dateEnd,
                bookingState.searchMetaData.walkingTime,
                bookingState.searchMetaData.listing?.id,
                monthly = bookingState.searchMetaData.monthly,
                voice = bookingState.searchMetaData.voice,
            ),
        )
    }
}
