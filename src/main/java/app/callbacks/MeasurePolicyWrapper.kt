package app.callbacks

import androidx.compose.ui.layout.MeasureScope

class MeasurePolicyWrapper constructor(val isEnabled: () -> Boolean) : androidx.compose.ui.layout.MeasurePolicy {

    override fun measure_3p2s80s(scope: MeasureScope, list: List<androidx.compose.ui.layout.Measurable>, l: Long): androidx.compose.ui.layout.MeasureResult {
        // The list and this wrapper are passed so kind 0 reads isEnabled at placement.
        return MeasureScope.q1(scope, androidx.compose.ui.unit.Constraints.h(l), androidx.compose.ui.unit.Constraints.g(l),
                        SwitchLambda(0, list, this)
                       )
    }
}
