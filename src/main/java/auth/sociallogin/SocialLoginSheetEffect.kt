/*
 * Animates the sheet closed and notifies the caller of dismissal only after hide returns.
 */
package auth.sociallogin

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun socialLoginSheetEffect(sheetState: SheetState, onDismiss: () -> Unit) {
    sheetState.hide()
    onDismiss.invoke()
}
