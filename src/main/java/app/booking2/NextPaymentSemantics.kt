/*
 * Semantics block that gives the payment button the accessibility description "Next - Payment"; it
 * is applied in DurationSelectorContent.
 */
package app.booking2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object NextPaymentSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Next - Payment"
    }
}
