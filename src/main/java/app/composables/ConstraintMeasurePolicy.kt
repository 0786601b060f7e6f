package app.composables

import V0.q0_2

class ConstraintMeasurePolicy(
    private val startState: q0_2,
    private val measurer: m2.x_2,
    private val constraintState: m2.o_2,
    private val endState: q0_2
) : G1.E_2 {

    override fun measure_3p2s80s(scope: androidx.compose.ui.layout.q_2, measurables: List<G1.D_2>, constraints: Long): G1.F_2 {
        // The map filled by measurer.f is the same map PlaceBlock later passes to measurer.e.
        val linkedHashMap = LinkedHashMap<Any?, Any?>()
        // Reading the states subscribes this measurement to their changes
        startState.value
        val layoutDirection = scope.layoutDirection
        // For example, size (300L shl 32) or 120 yields width 300 and height 120.
        val size = measurer.f(constraints, layoutDirection, constraintState, measurables, linkedHashMap)
        // Read after measuring, so the two state reads bracket the measurer.f call.
        endState.value

        // Width is packed in the high 32 bits, height in the low 32 bits
        return androidx.compose.ui.layout.q_2.q1(
            scope,
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            PlaceBlock(measurer, measurables, linkedHashMap)
        )
    }

    class PlaceBlock(
        private val measurer: m2.x_2,
        private val measurables: List<G1.D_2>,
        private val map: LinkedHashMap<Any?, Any?>
    ) : Function1<Any?, Unit> {
        override fun invoke(placementScope: Any?) {
            val scope = placementScope as androidx.compose.ui.layout.w_2.a_2
            measurer.e(scope, measurables, map)
        }
    }
}
