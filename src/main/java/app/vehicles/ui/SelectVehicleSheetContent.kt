package app.vehicles.ui

import addvehicle.viewmodel.VehicleSelectViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.account.BaseVehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState

// Content of the modal bottom sheet; each callback launches its effect in the given scope.
internal fun SelectVehicleSheetContent(
    isVisible: Boolean,
    scope: CoroutineScope,
    viewModel: VehicleSelectViewModel,
    onVehicleSelected: (BaseVehicle) -> Unit,
    uiState: MutableState<VehicleSelectViewModel.UiState>,
    sheetState: SheetState,
    onDismiss: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    val modifier = b(true)
    val value = uiState.value
    val onIndexSelected: (Int) -> Unit = remember(scope, viewModel) {
        { index -> scope.launch { SheetIndexEmitEffect(viewModel, index) } }
    }
    val onDeleteVehicle: (Int) -> Unit = remember(scope, viewModel) {
        { index -> scope.launch { SheetStepEffect(viewModel, index) } }
    }
    val onAddVehicle: () -> Unit = remember(scope, viewModel) {
        { scope.launch { VrmPageEffect(viewModel) } }
    }
    val onConfirm: () -> Unit = remember(scope, onVehicleSelected, uiState, sheetState, onDismiss) {
        { scope.launch { SelectedVehicleEffect(onVehicleSelected, uiState, sheetState, onDismiss) } }
    }
    val onClose: () -> Unit = remember(scope, sheetState, onDismiss) {
        { scope.launch { SheetCloseEffect(sheetState, onDismiss) } }
    }
    BottomSheet(modifier, isVisible, value, onIndexSelected, onDeleteVehicle, onAddVehicle, onConfirm, onClose)
}
