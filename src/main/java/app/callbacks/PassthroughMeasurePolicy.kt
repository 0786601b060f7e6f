/*
 * Sizes a layout to its maximum constraints without measuring any child, and places through one
 * block that is built once and shared by every measure call.
 */
package app.callbacks

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.providers2.MappingFunction

object PassthroughMeasurePolicy : MeasurePolicy {
    val placementBlock: Function1<Placeable.PlacementScope, Unit> = MappingFunction(25) as Function1<Placeable.PlacementScope, Unit>

    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // With constraints of 0..300 by 0..200, the reported size is 300 by 200.
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
            emptyMap(),
            placementBlock
        )
    }
}
