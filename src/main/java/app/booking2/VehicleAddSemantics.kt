package app.booking2

import Q1.H_2
import Q1.d

/**
 * Applied as semantics on the add button, whose icon sets no description of its own.
 */
internal object VehicleAddSemantics : (H_2) -> Unit {
    override fun invoke(p1: H_2) {
        p1.d("Add a new vehicle")
    }
}
