package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleViewModel
import S0.M4_2

class AddVehicleLoadingEffect(
	private val state: M4_2,
	private val onSuccess: () -> Unit,
	private val viewModel: AddVehicleViewModel
) {
	suspend operator fun invoke() {
		// All work goes to awaitThenRun, using the values captured at construction.
		awaitThenRun(state, onSuccess, viewModel)
	}
}
