package app.callbacks

import androidx.compose.ui.layout.MeasureScope

class MeasurePolicyWrapper constructor(val isEnabled: () -> Boolean) : androidx.compose.ui.layout.MeasurePolicy {

    override fun MeasureScope.measure(list: List<androidx.compose.ui.layout.Measurable>, l: androidx.compose.ui.unit.Constraints): androidx.compose.ui.layout.MeasureResult {
        // The list and this wrapper are passed so kind 0 reads isEnabled at placement.
        return layout(l.maxWidth, l.maxHeight,
                        placementBlock = SwitchLambda(0, list, this@MeasurePolicyWrapper) as (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit
                       )
    }
}
