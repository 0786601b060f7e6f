/*
 * Pins a constrained element to its parent's top-end corner.
 */
package app.card

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstraintChainBlock : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top)
        ref.end.linkTo(ref.parent.end)
    }
}
