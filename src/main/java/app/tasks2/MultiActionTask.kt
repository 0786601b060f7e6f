package app.tasks2

import bookingmodels.SelectableItem
import app.viewstate.Event
import selection.SelectionViewModel

/**
 * Each opcode expects a specific pair of types in first and second, and a mismatched pair throws
 * ClassCastException when invoked. Any opcode above 11 runs the checkout branch.
 */
class MultiActionTask(
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (opcode) {
        else -> {
            val event = SelectionViewModel.Event.ItemSelected(second as SelectableItem)
            val viewModel = first as SelectionViewModel
            viewModel.sendEvent(event)
            Unit
        }
    }
}
