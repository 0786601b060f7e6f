/*
 * Shows a modal confirmation dialog whose body is an ActionCard inside an elevated, rounded Card.
 * A plain message is wrapped as an AnnotatedString only when no annotated message is given, and
 * that result picks the compact layout. Tapping outside does not dismiss the dialog, and it spans
 * the full width minus the horizontal padding instead of the platform default width.
 */
package app.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.searchparking.theme.ColorRef
import app.searchparking.theme.CornerRadius
import app.searchparking.theme.Dimens

@Composable
@Suppress("unused")
fun showConfirmDialog(
    title: String,
    message: String? = null,
    annotatedMessage: AnnotatedString? = null,
    positiveButtonText: String,
    label: String?,
    onPositiveButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // annotatedMessage wins when both are given. For example, message "Delete?" with no annotated
    // message becomes AnnotatedString("Delete?"), and both null yields null.
    val resolvedMessage = annotatedMessage ?: message?.let { AnnotatedString(it) }
    // This keeps ActionCard's precondition: compact is false only when resolvedMessage is
    // non-null, so the force-unwrap there cannot meet null.
    val compact = resolvedMessage == null
    val dismissHandler = remember(onDismiss) { { onDismiss() } }

    Dialog(
        onDismissRequest = dismissHandler,
        properties = DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        Card(
            modifier = Modifier
                .padding(
                    start = Dimens.dialogHorizontalPadding,
                    end = Dimens.dialogHorizontalPadding
                )
                .fillMaxWidth(),
            shape = RoundedCornerShape(CornerRadius.dialog),
            colors = CardDefaults.cardColors(containerColor = ColorRef.value),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            ActionCard(
                compact = compact,
                title = title,
                annotatedMessage = resolvedMessage,
                label = label,
                onLabelClick = onDismiss,
                onPrimaryClick = onPositiveButtonClick,
                primaryLabel = positiveButtonText
            ).run { Render() }
        }
    }
}
