/*
 * Semantics lambda chosen by kind: 0 marks the node as a button with text as its state
 * description, and 1 marks it as a button with text as its content description. Any other kind
 * calls LinkButtonKt.a and returns its result.
 */
package app.booking.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.stripe.android.link.ui.LinkButtonKt
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.stateDescription

class SemanticsSetter(val text: String, val kind: Int) : (SemanticsPropertyReceiver) -> Any {
    override fun invoke(receiver: SemanticsPropertyReceiver): Any {
        when (kind) {
            0 -> {
                receiver.role = Role.Button
                receiver.stateDescription = text
                return Unit
            }
            1 -> {
                receiver.role = Role.Button
                run { receiver.contentDescription = text }
                return Unit
            }
            else -> return LinkButtonKt.a(receiver, text)
        }
    }
}
