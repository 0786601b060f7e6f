/*
 * Handles onClose from SelectVehicleSheetContent by delegating to dismissSheet.
 */
package app.vehicles.ui

import androidx.compose.material3.SheetState

suspend fun SheetCloseEffect(
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    dismissSheet(sheetState, onDismiss)
}
