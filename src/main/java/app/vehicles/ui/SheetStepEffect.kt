/*
 * Handles onDeleteVehicle by deleting the vehicle at the index.
 */
package app.vehicles.ui

import addvehicle.viewmodel.VehicleSelectViewModel

suspend fun SheetStepEffect(
    viewModel: VehicleSelectViewModel,
    index: Int,
) {
    viewModel.deleteVehicleAt(index)
}
