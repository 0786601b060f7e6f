/*
 * Shows a modal text input dialog with an InputDialogContent body and keeps its text state across
 * recompositions.
 */
package app.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
@Suppress("unused")
fun showInputDialog(
    title: String,
    hintText: String,
    maxLength: Int,
    positiveButtonText: String,
    initialText: String?,
    onPositiveButtonClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The state starts empty whatever initialText is, because initialText is passed separately.
    // Remember has no keys, so new arguments never reset the state.
    val state = remember { mutableStateOf("") }
    // A negative limit is clamped to zero. For example, -5 becomes 0, while 20 stays 20.
    val safeMax = if (maxLength < 0) 0 else maxLength

    Dialog(
        onDismissRequest = remember(onDismiss) { { onDismiss() } },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        InputDialogContent(
            title = title,
            maxLength = safeMax,
            hintText = hintText,
            textState = state,
            initialText = initialText,
            onDismiss = onDismiss,
            onPositiveClick = onPositiveButtonClick,
            positiveText = positiveButtonText
        ).Render()
    }
}
