/*
 * Records a step-change analytics event, then emits a forward-navigation event carrying the
 * vehicle at the selected index of the current UI state.
 */
package app.vehicles.ui

import addvehicle.viewmodel.VehicleSelectViewModel
import app.analytics4.CurrentBookingStateEvents

class VehicleSelectLoadEffect(
	private val viewModel: VehicleSelectViewModel
) {
	suspend operator fun invoke() {
		viewModel.ampli.track(CurrentBookingStateEvents.STEP_CHANGED)
		viewModel.events.emit(VehicleSelectViewModel.Event.NavigateForwardEvent(
		viewModel.uiState.value.vehicleStates[viewModel.selectedIndex.value.toInt()].vehicle
	))
	}
}
