package app.vehicles.ui

import S0.M4_2

suspend fun SheetDismissEffect(
    sheetState: M4_2,
    onDismiss: () -> Unit,
) {
    // Delegates to dismissSheet, the same call SelectedVehicleEffect makes after confirming.
    dismissSheet(sheetState, onDismiss)
}
