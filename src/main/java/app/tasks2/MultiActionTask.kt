/*
 * Deferred call that sends a VehicleLookedUp event, built from the stored lookup item, to the
 * stored view model; opcode is never read, as invoke has only an else branch.
 */
package app.tasks2

import app.booking3.VehicleLookupItem
import app.viewstate.Event
import app.usermanagement.viewmodel.VehicleSearchViewModel

class MultiActionTask(
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (opcode) {
        else -> {
            // The cast throws if second is null or not a VehicleLookupItem.
            val event = VehicleSearchViewModel.VehicleSearchEvent.VehicleLookedUp(second as VehicleLookupItem)
            val viewModel = first as VehicleSearchViewModel
            viewModel.send(event)
            Unit
        }
    }
}
