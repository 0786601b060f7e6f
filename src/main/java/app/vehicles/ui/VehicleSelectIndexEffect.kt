/*
 * Marks the vehicle at the constructor's index as selected in the view model.
 */
package app.vehicles.ui

import addvehicle.viewmodel.VehicleSelectViewModel

class VehicleSelectIndexEffect(
	private val viewModel: VehicleSelectViewModel,
	private val index: Int
) {
	operator fun invoke() {
		viewModel.selectedIndex.value = index
	}
}
