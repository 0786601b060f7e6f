/*
 * The dismiss callback launches this, and it passes the same arguments straight to dismissSheet.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleViewModel
import androidx.compose.material3.SheetState

internal suspend fun sheetHideCoroutine(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    viewModel: AddVehicleViewModel,
) {
    dismissSheet(sheetState, onDismiss, viewModel)
}
