/*
 * A semantics block that sets no properties.
 */
package app.ui.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * No-op semantics configuration.
 */
internal object EmptySemanticsLambda2 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = Unit
}
