/*
 * Constraint block that pins an element to its parent's bottom, start and end edges;
 * DurationSelectorContent uses it for the payment button.
 */
package app.booking2

import androidx.constraintlayout.compose.ConstrainScope

object PaymentAnchorConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
    }
}
