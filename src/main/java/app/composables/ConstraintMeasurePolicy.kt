/*
 * Measures constraint-layout children through the Measurer, reports the size it returns and defers
 * placement to PlaceBlock. The LinkedHashMap created in each measure pass is passed to measurer.f
 * and later to measurer.e during placement. PlaceBlock carries that same instance between the two
 * phases.
 */
package app.composables

import androidx.compose.runtime.MutableState

class ConstraintMeasurePolicy(
    private val startState: MutableState,
    private val measurer: androidx.constraintlayout.compose.Measurer,
    private val constraintState: androidx.constraintlayout.compose.ConstraintSetForInlineDsl,
    private val endState: MutableState
) : androidx.compose.ui.layout.MeasurePolicy {

    override fun measure_3p2s80s(scope: androidx.compose.ui.layout.MeasureScope, measurables: List<androidx.compose.ui.layout.Measurable>, constraints: Long): androidx.compose.ui.layout.MeasureResult {
        val linkedHashMap = LinkedHashMap<Any?, Any?>()
        // Reading the states subscribes this measurement to their changes
        startState.value
        val layoutDirection = scope.layoutDirection
        // measurer.f returns both dimensions in one Long. For width 300 and height 40, the value
        // is (300 shl 32) or 40, which is unpacked below.
        val size = measurer.f(constraints, layoutDirection, constraintState, measurables, linkedHashMap)
        endState.value

        // Width is packed in the high 32 bits, height in the low 32 bits
        return androidx.compose.ui.layout.MeasureScope.q1(
            scope,
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            PlaceBlock(measurer, measurables, linkedHashMap)
        )
    }

    class PlaceBlock(
        private val measurer: androidx.constraintlayout.compose.Measurer,
        private val measurables: List<androidx.compose.ui.layout.Measurable>,
        private val map: LinkedHashMap<Any?, Any?>
    ) : Function1<Any?, Unit> {
        /**
         * Runs in the placement phase, after measure_3p2s80s has passed the same map to
         * measurer.f.
         */
        override fun invoke(placementScope: Any?) {
            val scope = placementScope as androidx.compose.ui.layout.Placeable.PlacementScope
            measurer.e(scope, measurables, map)
        }
    }
}
