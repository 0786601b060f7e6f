package app.vehicles.ui

import S0.M4_2

suspend fun SheetCloseEffect(
    sheetState: M4_2,
    onDismiss: () -> Unit,
) {
    // Used by the sheet's onClose callback; body matches SheetDismissEffect.
    dismissSheet(sheetState, onDismiss)
}
