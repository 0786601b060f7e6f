/*
 * A reusable semantics block that sets no properties at all.
 */
package app.ui.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public object EmptySemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {}
}
