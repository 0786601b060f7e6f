/*
 * Constraint lambda that, at zero margin, links anchor d to parent.c and anchor f to reference.c,
 * and ties e to parent.d. It then stores a chain style built from "spread" through delegate h
 * under property j[0]. It mirrors EndConstraintBlock.
 */
package app.composables

class SpreadConstraintBlock(
    private val reference: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {

    override fun invoke(constrain: androidx.constraintlayout.compose.ConstrainScope) {
        val parent = constrain.c
        m2.B_2.a(constrain.d, parent.c, 0.0f, 6)
        m2.u_2.b(constrain.e, parent.d)
        m2.B_2.a(constrain.f, reference.c, 0.0f, 6)
        val chainStyle = m2.s_2("spread")
        val property = androidx.constraintlayout.compose.ConstrainScope.j[0]
        constrain.h.setValue(constrain, property, chainStyle)
    }
}
