/*
 * Uses mode to pick what it does with its argument: with mode 0 it casts the argument to the view
 * model factory and returns the model created from text, and with any other mode it sets the
 * content description of a semantics receiver to text and returns Unit.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleViewModel
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Mode 0 creates a view model through its factory; other modes set a content description.
 */
class ModeLambda(
    private val text: String,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> (p1 as AddVehicleViewModel.Factory).create(text)
            // Mode 1 and every other non-zero mode do the same thing.
            1 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = text
                Unit
            }
            else -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = text
                Unit
            }
        }
    }
}
