/*
 * Wraps the input dialog body in the same padded, full-width, rounded and elevated Card that the
 * confirm dialog uses. Every constructor argument is passed straight to InputDialog. The text
 * state belongs to the caller and is only forwarded, so the typed text lasts as long as the state
 * that was passed in.
 */
package app.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.searchparking.theme.ColorRef
import app.searchparking.theme.CornerRadius
import app.searchparking.theme.Dimens

/**
 * When built by showInputDialog, maxLength has already been clamped to zero or more.
 * onPositiveClick takes a String, unlike the confirm dialog's no-argument callback.
 */
internal class InputDialogContent(
    private val title: String,
    private val maxLength: Int,
    private val hintText: String,
    private val textState: MutableState<String>,
    private val initialText: String?,
    private val onDismiss: () -> Unit,
    private val onPositiveClick: (String) -> Unit,
    private val positiveText: String
) {
    @Composable
    fun Render() {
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
            // The names change here: onPositiveClick and positiveText are forwarded as
            // onPositiveButtonClick and positiveButtonText.
            InputDialog(
                title = title,
                maxLength = maxLength,
                hintText = hintText,
                initialText = initialText,
                textState = textState,
                onDismiss = onDismiss,
                onPositiveButtonClick = onPositiveClick,
                positiveButtonText = positiveText
            )
        }
    }
}
