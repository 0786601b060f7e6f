/*
 * Waits one second, then queries the repository and copies its vehicles, wrapped as VehicleItem,
 * into uiState; a null vehicle list gives an empty result, and an error clears loading and shows
 * the error.
 */
package app.usermanagement.viewmodel

import app.account.VehicleItem
import com.soldevex.data.model.Result
import kotlinx.coroutines.delay

suspend fun searchVehicleModels(viewModel: VehicleSearchViewModel, query: String) {
    delay(1000)
    when (val result = viewModel.vehiclesRepository.saveVehicleData(query)) {
        is Result.Success -> viewModel.uiState.value = viewModel.uiState.value?.copy(isLoading = false, vehicleResults = result.value.vehicles?.map { VehicleItem(it) } ?: emptyList())
        is Result.Error -> {
            viewModel.uiState.value = viewModel.uiState.value?.copy(isLoading = false)
            result.error?.let { viewModel.showError(null, it) }
        }
        else -> throw IllegalStateException()
    }
}
