/*
 * Shows loading while getVehicleDetails runs for the vehicle id. On success it resets the
 * selection to -1 and sets vehicleDeleted, but only if that vehicle was selected. An error that
 * carries a cause is shown, and Loading throws IllegalStateException.
 */
package app.checkout3

import com.soldevex.data.model.Result
import app.viewstate.hide
import app.viewstate.showLoading

internal suspend fun selectVehicleDeleteSuspend(viewModel: RideViewModel, vehicleId: Int) {
    viewModel.showLoading(7)
    val result = viewModel.vehicleRepository.getVehicleDetails(vehicleId)
    viewModel.hide()
    when (result) {
        is Result.Success<*> -> {
            if (viewModel.selectedVehicleId.value == vehicleId) {
                viewModel.selectedVehicleId.value = -1
                viewModel.vehicleDeleted = true
            }
        }

        is Result.Error -> {
            result.error?.let { viewModel.showError(null, it) }
        }

        is Result.Loading -> {
            throw IllegalStateException()
        }
    }
}
