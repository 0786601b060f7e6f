/*
 * Logs the VRM page view, then emits the add-vehicle navigation event, which
 * VehicleSelectCollectEffect's handler answers by setting loadingState to true.
 */
package app.vehicles.ui

import addvehicle.viewmodel.VehicleSelectViewModel
import app.analytics4.PageNameOnlyEvents.ScreenPageName

class VehicleSelectVrmEffect(
	private val viewModel: VehicleSelectViewModel
) {
	suspend operator fun invoke() {
		viewModel.ampli.screen(ScreenPageName.VRM_PAGE)
		viewModel.events.emit(VehicleSelectViewModel.Event.NavigateToAddVehicleEvent)
	}
}
