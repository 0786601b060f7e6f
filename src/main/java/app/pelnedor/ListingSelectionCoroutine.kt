/*
 * Dismisses the pop-up first, then emits a ListingSelected event built from the listing and
 * vehicle held by the pop-up data.
 */
package app.pelnedor

import weldelix.WeldeLixViewModel
import payment.ListingPopUpData

suspend fun ListingSelectionCoroutine(viewModel: WeldeLixViewModel, popUpData: ListingPopUpData) {
    val listing = popUpData.listing
    val vehicle = popUpData.vehicle
    viewModel.dismissPopUp()

    viewModel.events.emit(
        ViewEvent.ListingSelected(listing, vehicle)
    )
}
