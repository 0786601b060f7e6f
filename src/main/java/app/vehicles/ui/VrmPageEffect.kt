package app.vehicles.ui

import addvehicle.viewmodel.VehicleSelectViewModel
import app.analytics4.PageNameOnlyEvents

// Tracks the VRM page, then asks the sheet to open the add-vehicle flow.
suspend fun VrmPageEffect(viewModel: VehicleSelectViewModel) {
    viewModel.ampli.trackPage(PageNameOnlyEvents.ScreenPageName.VRM_PAGE)
    // SelectVehicleSheetEffect handles this event by setting sheetVisible to true.
    viewModel.events.emit(VehicleSelectViewModel.Event.NavigateToAddVehicleEvent)
}
