package app.booking2

import m2.c_2
import m2.d_2

/**
 * Constraint block for the vehicle list; the reference it receives is the add button's, stored as
 * parentConstraints.
 */
internal class VehicleRowConstraints(
    private val parentConstraints: d_2,
) : (c_2) -> Unit {
    override fun invoke(p1: c_2) {
        p1.c.also { constraintRef ->
            p1.g.b(constraintRef.f)
            p1.d.a(constraintRef.c)
            p1.f.a(constraintRef.e)
            // Ties the list to the add button reference passed in at construction.
            p1.e.b(parentConstraints.f)
        }
    }
}
