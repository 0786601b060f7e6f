package searchviewmodel

import app.click.SearchRequestParams
import app.listing.barrier.ListingDetailsExtras
import navigation.NavigationCommand

/** Where the parking search screen is asked to go by its view model. */
sealed class SearchNavigation : NavigationCommand() {
    /** The details of the booking with [bookingId]. */
    data class BookingDetails(val bookingId: Int) : SearchNavigation()

    /** The place-and-time picker, started with [request]. */
    data class OpenSearch(val request: SearchRequestParams) : SearchNavigation()

    /** The details screen of a listing, started with [request]. */
    data class OpenListing(val request: ListingDetailsExtras) : SearchNavigation()
}
