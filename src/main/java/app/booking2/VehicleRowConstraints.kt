/*
 * Constraint block passed to constrainAs that links the constrained element to the given reference
 * and to its own scope.
 */
package app.booking2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class VehicleRowConstraints(
    private val parentConstraints: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.c.also { constraintRef ->
            p1.g.b(constraintRef.f)
            p1.d.a(constraintRef.c)
            p1.f.a(constraintRef.e)
            p1.e.b(parentConstraints.f)
        }
    }
}
