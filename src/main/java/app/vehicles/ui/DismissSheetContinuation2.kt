/*
 * Hides the sheet and waits for that to finish, then reports the dismissal and clears the view
 * model's visibility flag.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleViewModel
import androidx.compose.material3.SheetState

internal suspend fun dismissSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    viewModel: AddVehicleViewModel
) {
    sheetState
        .hide()
    onDismiss.invoke()
    viewModel.setIsAddVehicleBottomSheetVisible(false)
}
