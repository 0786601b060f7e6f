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
    // Returns without action if no vehicle state is selected; the sheet then stays
    // open.
    val selected = uiState.value.vehicleStates.firstOrNull { it.isSelected } ?: return
    onVehicleSelected(selected.vehicle)
    dismissSheet(sheetState, onDismiss)
}
