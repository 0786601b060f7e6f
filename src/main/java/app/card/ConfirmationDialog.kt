package app.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.compose.lambdas.ButtonRow
import app.searchparking.theme.Corners
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors

/** Matches http and https links, ignoring case. */
val urlRegex = Regex("https?://\\S+", RegexOption.IGNORE_CASE)

/**
 * Shows a confirmation dialog with buttons.
 * @param title Title of dialog
 * @param subtitle Subtitle of dialog, or null for none.
 * @param positiveButtonText Text of positive button
 * @param link Optional link text passed to the dialog content.
 * @param onValueChange Optional callback passed to the dialog content.
 * @param onPositiveButtonClick callback for positive button click
 * @param onDismiss callback invoked when the dialog is dismissed
 */
@Composable
fun showConfirmationDialog(
    title: String,
    subtitle: String?,
    positiveButtonText: String,
    link: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    onPositiveButtonClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Only null counts as no subtitle, so an empty string still counts as present.
    val hasNoSubtitle = subtitle == null
    // Turning off the platform default width lets the card span the window, less medium padding on
    // each side. A back press or an outside tap calls onDismiss.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(
            modifier = Modifier
                .padding(start = Dimens.paddingMedium, end = Dimens.paddingMedium)
                .fillMaxWidth(),
            shape = RoundedCornerShape(Corners.medium),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.primaryBrandColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            // onValueChange is forwarded as onButtonClick. A null subtitle and a null link are
            // passed on unchanged, and onDismiss is also given to the buttons.
            ButtonRow(
                hasNoSubtitle = hasNoSubtitle,
                title = title,
                message = subtitle,
                link = link,
                onButtonClick = onValueChange,
                positiveButtonText = positiveButtonText,
                onPositiveClick = onPositiveButtonClick,
                onDismiss = onDismiss,
            )
        }
    }
}
