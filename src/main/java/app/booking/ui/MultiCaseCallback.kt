package app.booking.ui

import androidx.compose.material3.SheetState
import app.conversationscreen.ConversationScreenViewModel
import app.conversationscreen.SettingsActions
import app.messaging.Message2

/**
 * functionType picks the branch, and function0 and function00 are cast per branch, so each must be
 * built with the types that branch expects.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class MultiCaseCallback(val functionType: Int, val function0: Any?, val function00: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.functionType) {
            // Retry is sent only when a message id is present; a null id does nothing.
            5 -> {
                (p1 as Message2).let { message -> (function0 as String?)?.let { messageId ->
                        val action = SettingsActions.RetryFailedMessage(message, messageId)
                        (function00 as ConversationScreenViewModel).onAction(action)
                    }
                }
                Unit
            }
            else -> {
                // The callback runs only when isVisible is false.
                if (!(function0 as SheetState).isVisible) (function00 as () -> Unit).invoke()
                Unit
            }
        }
    }
}
