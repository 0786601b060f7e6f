/*
 * Delegates hiding and dismissal to the shared dismissSheet helper.
 */
package app.vehicles.ui

import androidx.compose.material3.SheetState

suspend fun SheetDismissEffect(
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    dismissSheet(sheetState, onDismiss)
}
