package app.listing.barrier

import androidx.activity.result.ActivityResultLauncher
import app.analytics4.BookingSearchEvents
import app.places.search.SearchParkingViewModel
import app.requests.RequestHandler
import parking.search.model.toParkingMeta

/**
 * The search screen's handler of its view model's request to show a result's listing (a map marker tapped): the
 * listing details screen opens through [launcher] with the result, the search and its metadata, as
 * SearchNavigationHandler (an older generation, out of the build) builds them; the view mode is the one showing.
 */
class ListingDetailsNavigation(
    launcher: ActivityResultLauncher<ListingDetailsExtras>,
    viewModel: SearchParkingViewModel,
) : RequestHandler({ request ->
    if (request is SearchParkingViewModel.Navigation.ShowListingDetails) {
        launcher.launch(
            ListingDetailsExtras(
                jpListing = request.listing,
                searchResultItem = request.searchResultItem,
                activeSearchQuery = request.activeSearchQuery,
                event = request.selectedEvent,
                didComeFromAirportSearch = request.isFromAirportSearch,
                viewMode = if (viewModel.isListView) BookingSearchEvents.ViewMode.LIST else BookingSearchEvents.ViewMode.MAP,
                searchMeta = request.searchMeta?.toParkingMeta(),
                listingMeta = request.listingMeta,
                evMode = request.evMode,
                isPrivateNetwork = request.isPrivateNetwork,
            ),
        )
        true
    } else {
        false
    }
})
