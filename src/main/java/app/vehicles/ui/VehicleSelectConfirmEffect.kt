/*
 * Suspends while the view model deletes the vehicle at the index fixed at construction.
 */
package app.vehicles.ui

import addvehicle.viewmodel.VehicleSelectViewModel

class VehicleSelectConfirmEffect(
	private val viewModel: VehicleSelectViewModel,
	private val index: Int
) {
	suspend operator fun invoke() {
		viewModel.deleteVehicleAt(index)
	}
}
