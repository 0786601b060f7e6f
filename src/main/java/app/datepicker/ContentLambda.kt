/*
 * Renders a text button only when kind is 0, casting payload to the click handler and labelling it
 * with DialogButtonLabel.
 */
package app.datepicker

import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

class ContentLambda(private val kind: Int, private val payload: Any) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any other kind renders nothing.
        when (kind) {
            0 -> TextButton(onClick = payload as () -> Unit) {
                DialogButtonLabel()()
            }
        }
    }
}
