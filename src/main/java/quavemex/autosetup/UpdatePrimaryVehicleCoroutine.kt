/*
 * Fetches a vehicle by id through the view model's repository. It calls hide() either way and, on
 * a Result.Error, also shows that error with no action.
 */
package quavemex.autosetup

import app.viewstate.hide
import com.soldevex.data.model.Result

internal suspend fun AndroidAutoSetupViewModel.updatePrimaryVehicleCoroutine(vehicleId: Int) {
    val error = vehiclesRepository.fetchVehicle(vehicleId).run { (this as? Result.Error)?.error }
    if (error != null) {
        hide()
        showErrorWithAction(error, null, null)
    } else {
        hide()
    }
}
