/*
 * Fills all of the maximum space the constraints allow, whatever the children need, and leaves
 * placement to a SwitchLambda of kind 0. The lambda gets the unmeasured child list and this
 * wrapper, whose isEnabled function it can then query.
 */
package app.callbacks

import androidx.compose.ui.layout.MeasureScope

class MeasurePolicyWrapper constructor(val isEnabled: () -> Boolean) : androidx.compose.ui.layout.MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<androidx.compose.ui.layout.Measurable>, constraints: androidx.compose.ui.unit.Constraints): androidx.compose.ui.layout.MeasureResult {
        // The measurables and this wrapper are passed so kind 0 reads isEnabled at placement.
        return layout(constraints.maxWidth, constraints.maxHeight,
                        placementBlock = SwitchLambda(0, measurables, this@MeasurePolicyWrapper) as (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit
                       )
    }
}
