package app.vehicles.ui

import addvehicle.viewmodel.VehicleSelectViewModel
import androidx.compose.runtime.MutableState
import app.account.BaseVehicle
import androidx.compose.material3.SheetState

suspend fun SelectedVehicleEffect(
    onVehicleSelected: (BaseVehicle) -> Unit,
    uiState: MutableState<VehicleSelectViewModel.UiState>,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    // first throws NoSuchElementException if no vehicle state is selected; the sheet then stays
    // open.
    val selected = uiState.value.vehicleStates.first { it.isSelected }
    onVehicleSelected(selected.vehicle)
    dismissSheet(sheetState, onDismiss)
}
