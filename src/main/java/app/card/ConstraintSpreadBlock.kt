/*
 * Stretches an element from the parent's top-start to either the parent's end or an anchor's
 * start.
 */
package app.card

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintSpreadBlock(
    private val centered: Boolean,
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top)
        ref.start.linkTo(ref.parent.start)
        // When centered is false, the end edge meets anchor's start, and fillToConstraints sizes
        // the width to that span.
        ref.end.linkTo(
            if (centered) ref.parent.end else anchor.start
        )
        ref.width = Dimension.fillToConstraints
    }
}
