package app.home.ui

import home.viewmodel.HomeViewModel
import payment.ListingPopUpData

// Opens the listing shown in the pop-up.
internal fun openListingFromPopUp(
    viewModel: HomeViewModel,
    listingPopUp: ListingPopUpData
) {
    // Throws if the pop-up carries no listing, before the pop-up is dismissed.
    val listing = listingPopUp.listing!!
    // The pop-up is dismissed first, then the listing is opened.
    viewModel.resetBookingState()
    viewModel.showListingSearch(listing, searchTimes = null)
}
