/*
 * Semantics block that gives a node the accessibility description "Duration scroller".
 * DurationSelectorContent applies it to the scroller through Modifier.semantics.
 */
package app.booking2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object DurationScrollerSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Duration scroller"
    }
}
