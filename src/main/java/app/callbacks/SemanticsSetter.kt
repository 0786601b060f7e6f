package app.callbacks

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * Semantics of a clickable element, chosen by [kind]: kind 14 (the event dialog's close icon)
 * announces it as a button.
 */
class SemanticsSetter(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            else -> receiver.role = Role.Button
        }
    }
}
