package app.card

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Body of the input dialog: the length-limited field under its title, then the buttons. The
 * optional [initialText] labels the button that dismisses; the positive button hands the current
 * text to [onPositiveButtonClick].
 */
@Composable
internal fun InputDialog(
    title: String,
    maxLength: Int,
    hintText: String,
    initialText: String?,
    textState: MutableState<String>,
    onDismiss: () -> Unit,
    onPositiveButtonClick: (String) -> Unit,
    positiveButtonText: String
) {
    Column {
        InputCard(
            title = title,
            maxLength = maxLength,
            placeholder = hintText,
            inputState = textState,
            actionText = initialText,
            onActionClick = onDismiss,
            onValueChange = onPositiveButtonClick,
            clearText = positiveButtonText
        )
    }
}
