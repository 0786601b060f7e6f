/*
 * Applies accessibility semantics chosen by kind to a SemanticsPropertyReceiver; every branch
 * casts its argument and throws if given anything else.
 */
package app.register

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.LiveRegionMode

class SemanticsApplier(
    val testTag: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 behave the same: testTag becomes the spoken content description and
            // the node is announced as a button.
            0, 1 -> {
                val h = o as SemanticsPropertyReceiver
                run { h.contentDescription = testTag }
                h.role = Role.Button
                return Unit
            }
            2 -> {
                val h = o as SemanticsPropertyReceiver
                run { h.contentDescription = testTag }
                return Unit
            }
            3 -> {
                val h = o as SemanticsPropertyReceiver
                // A polite live region lets screen readers announce description changes without
                // interrupting current speech.
                h.liveRegion = LiveRegionMode.Polite
                run { h.contentDescription = testTag }
                return Unit
            }
            4 -> {
                // Kind 4 and every unlisted kind pass the receiver and tag to library helpers and
                // return their result.
                return com.stripe.android.paymentsheet.utils.b(o as SemanticsPropertyReceiver, testTag)
            }
            else -> {
                return com.stripe.android.uicore.elements.c(o as SemanticsPropertyReceiver, testTag)
            }
        }
    }
}
