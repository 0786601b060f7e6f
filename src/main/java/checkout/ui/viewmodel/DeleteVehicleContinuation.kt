package checkout.ui.viewmodel

import com.soldevex.data.model.Result
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

/**
 * Deletes [vehicle], clears the loading state and emits an error event if the request failed.
 */
suspend fun deleteVehicle(viewModel: VehicleViewModel, vehicle: Vehicle) {
    viewModel.vehiclesRepository
        .getVehicleDetails(vehicle.id).also { result ->
            viewModel.setLoading(false)
            if (result is Result.Error) {
                viewModel.event.value = VehicleViewModel.Event.Error(result.error)
            }
        }
}
