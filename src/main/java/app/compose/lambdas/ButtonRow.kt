package app.compose.lambdas

import androidx.compose.runtime.Composable
import app.card.CardContent

/**
 * Body of the confirmation dialog: title (with its close icon unless there is no subtitle), the
 * message with its links, and the button row. The optional [link] labels the second button, which
 * dismisses like the close icon; the positive button calls [onPositiveClick].
 */
@Composable
internal fun ButtonRow(
    hasNoSubtitle: Boolean,
    title: String,
    message: String?,
    link: String?,
    onButtonClick: ((String) -> Unit)?,
    positiveButtonText: String,
    onPositiveClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    CardContent(
        isCollapsed = hasNoSubtitle,
        text = message,
        onLinkClick = onButtonClick,
        title = title,
        onPrimaryClick = onDismiss,
        subtitle = link,
        onSecondaryClick = onPositiveClick,
        actionLabel = positiveButtonText
    )
}
