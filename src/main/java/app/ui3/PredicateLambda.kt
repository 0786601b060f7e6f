/*
 * A function object chosen by kind. Kind 0 tests whether its argument equals the stored string,
 * and a null argument gives false. Any other kind sets that string as a semantics content
 * description and marks the receiver as a button.
 */
package app.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role

class PredicateLambda(
    @JvmField val value: String,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(all: Any?): Any? {
        return when (kind) {
            0 -> {
                (all as String?) == value
            }
            else -> {
                all as SemanticsPropertyReceiver

                all.contentDescription = value

                all.role = Role.Button

                Unit
            }
        }
    }
}
