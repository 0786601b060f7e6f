package app.callbacks

import androidx.compose.ui.layout.q_2

class MeasurePolicyWrapper constructor(val isEnabled: () -> Boolean) : G1.E_2 {

    override fun measure_3p2s80s(scope: q_2, list: List<G1.D_2>, l: Long): G1.F_2 {
        // The list and this wrapper are passed so kind 0 reads isEnabled at placement.
        return q_2.q1(scope, g2.b_2.h(l), g2.b_2.g(l),
                        SwitchLambda(0, list, this)
                       )
    }
}
