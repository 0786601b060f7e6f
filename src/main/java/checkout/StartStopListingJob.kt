/*
 * Stores the chosen vehicle in the loaded UI state and then picks the next step from the listing:
 * a start-stop form, a PoeCheckoutFormModel for pay-on-exit listings, or a plain vehicle-selected
 * event. The chosen event is emitted on the view model's navigation events.
 */
package checkout

import app.checkout5.StartStopCheckoutFormModel
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import listings.countryCodeOrDefault
import listings.isStartStopListing
import app.precheckout.PreCheckoutViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

suspend fun StartStopListingJob(
    viewModel: PreCheckoutViewModel,
    vehicle: Vehicle
) {
    val mutableUiState = viewModel.mutableUiState
    // The loop retries compareAndSet so that a state change made between the read and the write is
    // not lost. A state that is not Loaded is written back unchanged.
    while (true) {
        val currentState = mutableUiState.value
        val updatedState = (currentState as? PreCheckoutViewModel.UiState.Loaded)?.withVehicle(vehicle) ?: currentState
        if (mutableUiState.compareAndSet(currentState, updatedState)) break
    }
    // This re-reads through uiState, so nothing is emitted if the state is not Loaded.
    val spaceState =
            viewModel.uiState.value as? PreCheckoutViewModel.UiState.Loaded ?:
            return

    val listing = spaceState.jpListing
    // Start-stop takes precedence over payOnExit when both apply.
    val event = if (isStartStopListing(listing)) {
        PreCheckoutViewModel.NavigationEvent.ShowStartStopForm(
            StartStopCheckoutFormModel(
                listingId = listing.id,
                displayId = listing.displayIdSafe,
                vehicle = vehicle
            )
        )
    } else if (listing.payOnExit) {
        PreCheckoutViewModel.NavigationEvent.ShowPoeForm(
            PoeCheckoutFormModel(
                listing.id,
                listing.displayIdSafe,
                vehicle,
                countryCode = countryCodeOrDefault(listing)
            )
        )
    } else {
        PreCheckoutViewModel.NavigationEvent.VehicleSelected(listing, vehicle)
    }
    viewModel.navigationEvents.emit(event)
}
