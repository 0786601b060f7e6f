package app.ui.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty semantics block, used only to merge the descendants' semantics.
internal data object SemanticsEmptyLambda : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Adds no properties. Being a single data object, the same function instance is passed on
     * every recomposition.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) = Unit
}
