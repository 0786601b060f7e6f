/*
 * Handles the result of a vehicle fetch for VehicleSelectViewModel. A non-null list gets its names
 * formatted, has the passed vehicle merged in, and may have a selected id chosen by fallback
 * before the list goes to updateVehicles. A null list only clears the loading flag, and the error
 * argument is not read.
 */
package app.checkout3

import app.account.BaseVehicle as VehicleItem
import app.booking3.NameFormatter
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

internal class VehicleLoadCallback(
    private val viewModel: VehicleSelectViewModel,
    private val defaultVehicleId: Int?,
    private val vehicle: VehicleItem?,
    private val selectSingle: Boolean,
    private val forceSelect: Boolean,
) : Function2<List<Vehicle>?, Throwable?, Unit> {

    override fun invoke(
        vehicles: List<Vehicle>?,
        error: Throwable?,
    ) {
        if (vehicles != null) {
            // Update vehicles
            val availableVehicles = NameFormatter.withLicensePlates(
                vehicles,
                viewModel.trackEvents,
            ).toMutableList()

            var selectedVehicleId = defaultVehicleId

            if (vehicle != null) {
                // Check if selected vehicle needs to be added to the list
                selectedVehicleId = vehicle.id
                // Add the passed vehicle only when no entry shares its id, so the list holds no
                // duplicates.
                if (availableVehicles.all { it.id != vehicle.id }) {
                    availableVehicles.add(vehicle)
                }
            }

            // Fallback selection runs only for a single-entry list when selectSingle is set, or
            // always under forceSelect. Example: selectSingle, one vehicle with id 4, no default
            // and no stored id gives primary or else id 4.
            if ((selectSingle && availableVehicles.size == 1) || forceSelect) {
                if (selectedVehicleId == null) {
                    val preselectedVehicleId =
                        viewModel.vehiclesRepository.getSelectedVehicleId()

                    // Falls back to the primary vehicle, then to the first one, when the stored id is not in the list
                    selectedVehicleId = preselectedVehicleId?.let { preselectedId ->
                        availableVehicles.firstOrNull {
                            it.id == preselectedId
                        }
                            ?.id
                    } ?: vehicles.firstOrNull {
                        // The primary search looks at the fetched list, not availableVehicles, so
                        // a merged-in vehicle is never picked here.
                        it.isPrimary
                    }?.id ?: availableVehicles.firstOrNull()?.id
                }
            }

            viewModel.updateVehicles(
                selectedVehicleId,
                availableVehicles,
            )
        } else {
            // No list: keep other fields and stop the spinner that selectVehicle started.
            viewModel.stateLiveData.value = viewModel.stateLiveData.value?.copy(
                isLoading = false,
            )
        }
    }
}
