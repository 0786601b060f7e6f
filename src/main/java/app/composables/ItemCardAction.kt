/*
 * Packs two unrelated callbacks into one (Any?) -> Unit class. The constructor used sets mode. The
 * same three fields then hold either title, subtitle and selected, or the action, the text state
 * and the editing flag.
 */
package app.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Semantics block for [ItemCard] (mode 0), or a value-change handler that stores
 * a [TextFieldValue] and forwards its text (mode 1).
 */
internal class ItemCardAction : (Any?) -> Unit {

    private val mode: Int
    private val primary: Any
    private val secondary: Any
    private val enabled: Boolean

    constructor(
        title: String,
        subtitle: String,
        selected: Boolean
    ) {
        mode = 0
        this.primary = title
        this.secondary = subtitle
        this.enabled = selected
    }

    constructor(
        textField: MutableState<TextFieldValue>,
        action: (String) -> Unit,
        editing: Boolean
    ) {
        mode = 1
        this.primary = action
        this.secondary = textField
        this.enabled = editing
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Any mode other than 0 takes the else branch. The casts assume invoke receives the
        // argument type that matches its constructor, such as the semantics receiver when the
        // object is built by ItemCard.
        when (mode) {
            0 -> (p1 as SemanticsPropertyReceiver).apply {
                contentDescription = "$primary. $secondary."
                selected = enabled
                role = Role.Button
            }
            else -> {
                val textField = secondary as MutableState<TextFieldValue>
                val action = primary as (String) -> Unit
                val value = p1 as TextFieldValue
                // The new value is always stored first. Its text is forwarded to action only when
                // the editing flag given to the constructor was false.
                textField.value = value
                if (!enabled)
                    action(value.text)
            }
        }
    }
}
