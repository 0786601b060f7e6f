package app.booking

import app.booking3.VehicleLookupItem
import app.booking3.VehicleLookupResult
import app.usermanagement.viewmodel.VehicleSearchViewModel
import app.viewstate.hide

/**
 * R8-merged two-argument callbacks; [kind] picks the caller's body and [target] is what it
 * captured.
 * - 13: the result of VehicleSearchViewModel.selectVehicle's search (lookup result, error).
 * - any other kind (11): a dialog button that runs the captured () -> Unit.
 */
class DispatchFunction2B(val kind: Int, val target: Any?) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            13 -> {
                val viewModel = target as VehicleSearchViewModel
                viewModel.hide()
                val result = first as VehicleLookupResult?
                if (result != null) {
                    // The vehicle is saved by the repository; the screen goes on with the lookup.
                    viewModel.navigationEvents.value = app.viewstate.Event(
                        VehicleSearchViewModel.VehicleSearchEvent.VehicleLookedUp(
                            VehicleLookupItem(viewModel.lookupKey, result, false)
                        )
                    )
                } else if (second is Throwable) {
                    viewModel.showError(null, second)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
        }
    }
}
