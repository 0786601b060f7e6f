package app.popup

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.fromHtml

/**
 * The pop-up a listing can carry on the home screen: its title, its text (links in the text are
 * reported through onLinkClicked) and one confirm button.
 */
@Composable
fun ListingPopUpDialog(
    title: String,
    text: String,
    confirmText: String,
    onLinkClicked: (String) -> Unit,
    onConfirmClicked: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    val body = remember(text) {
        AnnotatedString.fromHtml(text, linkInteractionListener = { link ->
            (link as? LinkAnnotation.Url)?.let { onLinkClicked(it.url) }
        })
    }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirmClicked) { Text(confirmText) } },
        title = { Text(title) },
        text = { Text(body) },
    )
}
