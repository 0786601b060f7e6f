/*
 * Turns one vehicle-list result into the view model's UI state: an add-vehicle state when there
 * are no vehicles, otherwise a selection list.
 */
package checkout.ui.viewmodel

import checkout.ui.viewmodel.VehicleViewModel
import com.soldevex.data.model.Result
import com.soldevex.data.model.value
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

class InitialStateUpdater(
    private val viewModel: VehicleViewModel
) {
    suspend fun emit(value: Result<List<Vehicle>>) {
        // A null list and an empty list both count as no vehicles, so either one leads to
        // AddVehicle, which carries the view model's isInUS flag.
        val uiState = if (value.value.isNullOrEmpty()) {
            VehicleViewModel.UiState.AddVehicle(
                2,
                isLoading = false,
                isInUS = viewModel.isInUS
            )
        } else {
            VehicleViewModel.UiState.SelectVehicle(
                vehicles = value.value ?: listOf(),
                isLoading = false
            )
        }
        viewModel.uiState.value = uiState
    }
}
