package k2

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.ui.events.EventCard

/**
 * A dialog window with [properties] that shows [content] on a card; [onDismissRequest] runs when
 * the window is dismissed.
 */
@Composable
fun AlertDialog(onDismissRequest: () -> Any?, properties: AppBarState, content: EventCard) {
    Dialog(onDismissRequest = { onDismissRequest() }, properties = properties.properties) {
        Card { content(this) }
    }
}
