/*
 * Measures children by delegating to Measurer2. performMeasure computes the size and fills a map
 * of placeables, and performLayout places them from that same map. Reading both states inside
 * measure ties this pass to content recompositions and to helper toggles from the card.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.card

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class StackMeasurePolicy(
	private val beforeState: MutableState<Unit>,
	private val rowMeasurer: Measurer2,
	private val layoutConstraints: ConstraintSetForInlineDsl,
	private val afterState: MutableState<Boolean>
) : MeasurePolicy {
	override fun MeasureScope.measure(
		measurables: List<Measurable>,
		constraints: Constraints
	): MeasureResult {
		// The map is new on every pass and is shared between the measure call and the layout block
		// that follows it.
		val placeables = mutableMapOf<Measurable, Placeable>()

		// Reading both states makes this measure pass follow content and helper changes
		beforeState.value
		val layoutDirection = layoutDirection
		val layout = layoutConstraints
		val packed = rowMeasurer.performMeasure(constraints, layoutDirection, layout, measurables, placeables, 257)
		val width = packed.width
		val height = packed.height
		// This read is kept only for its subscription: toggling afterState from the card's helper
		// callback re-runs this measure.
		afterState.value

		// The layout takes the size packed into the measure result, and placement happens later
		// through the same measurer.
		return layout(width, height) {
			with(rowMeasurer) {
				performLayout(measurables, placeables)
			}
		}
	}
}
