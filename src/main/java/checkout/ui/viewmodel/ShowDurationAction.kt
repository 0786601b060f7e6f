package checkout.ui.viewmodel

import app.booking3.VehicleLookupResult
import com.soldevex.checkout.ui.viewmodel.VehicleViewModel
import request.AddVehicleRequest

internal class ShowDurationAction(
    private val viewModel: VehicleViewModel,
    private val duration: String,
    private val vehicle: VehicleLookupResult?,
) {

    suspend operator fun invoke() {
        val request = AddVehicleRequest(
            duration,
            vehicle?.id,
            viewModel.selectedRegistrationPlace
        )

        // The lookup is issued before the ShowDuration event is set, and both use the same
        // registration place.
        viewModel.vehiclesRepository.searchVehiclesAsync(
            request,
            viewModel.countryCode
        )

        viewModel.event.value = VehicleViewModel.Event.ShowDuration(
            vrmRegistrationPlace = viewModel.selectedRegistrationPlace,
            vehicleLookupResult = vehicle
        )
    }

}
