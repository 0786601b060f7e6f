/*
 * Constraint lambda that, at zero margin, links anchor f to parent.e and anchor d to reference.e,
 * and ties e to parent.d through m2.u_2.b.
 */
package app.composables

class EndConstraintBlock(
    private val reference: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {

    override fun invoke(constrain: androidx.constraintlayout.compose.ConstrainScope) {
        val parent = constrain.c
        m2.B_2.a(constrain.f, parent.e, 0.0f, 6)
        m2.u_2.b(constrain.e, parent.d)
        m2.B_2.a(constrain.d, reference.e, 0.0f, 6)
    }
}
