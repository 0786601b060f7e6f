/*
 * A semantics block that marks a node as a Button only when it was built enabled; EventRow passes
 * its clickable flag here.
 */
package app.ui.events

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

class SemanticsApplier(private val enabled: Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // When disabled no role is set, so the node keeps whatever role it had.
        if (enabled) {
            receiver.role = Role.Button
        }
    }
}
