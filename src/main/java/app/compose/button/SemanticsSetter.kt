/*
 * Lets a label-based semantics block be passed wherever Compose expects a
 * SemanticsPropertyReceiver lambda, such as Modifier.semantics in TitledHintButton, which uses
 * mode 0.
 */
package app.compose.button

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.isTraversalGroup

// Applies the semantics selected by mode to the receiver.
class SemanticsSetter(private val label: String, private val mode: Int) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        scope: SemanticsPropertyReceiver
    ) {
        // Modes 0, 1 and any unknown value only set the content description.
        when (mode) {
            0 -> scope.contentDescription = label

            1 -> scope.contentDescription = label

            // Exposes the label as text with a Button role instead of as a description.
            2 -> {
                scope.text = AnnotatedString(label)
                scope.role = Role.Button
            }

            3 -> {
                // Groups the children for accessibility traversal and also describes the node.
                scope.isTraversalGroup = true
                scope.contentDescription = label
            }

            else -> scope.contentDescription = label
        }
    }
}
