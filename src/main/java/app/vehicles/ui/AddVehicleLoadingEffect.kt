/*
 * Bundles a sheet state, success callback and view model so that one suspend call passes all three
 * to awaitThenRun.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleViewModel
import androidx.compose.material3.SheetState

class AddVehicleLoadingEffect(
	private val state: SheetState,
	private val onSuccess: () -> Unit,
	private val viewModel: AddVehicleViewModel
) {
	suspend operator fun invoke() {
		awaitThenRun(state, onSuccess, viewModel)
	}
}
