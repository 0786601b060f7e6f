package app.ui.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Adds the accessibility label of the close button.
 */
internal object CloseSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // This is a literal string, so screen readers get the same label in every locale.
        semantics.contentDescription = "Close"
    }
}
