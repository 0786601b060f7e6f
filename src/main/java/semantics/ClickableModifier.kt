package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Semantics for a clickable view, set by the caller's [properties]. */
object ClickableModifier {
    fun withSemantics(modifier: Modifier, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics { properties(this) }
}
