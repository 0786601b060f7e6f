package app.checkout3

import androidx.lifecycle.MutableLiveData
import checkout.state.VehicleFieldState
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import usermanagement.VehicleOption

/**
 * The vehicle field as a checkout view model drives it: its state, the selection and its error.
 * Every argument of [selectVehicle] has a default, so callers pass only what applies.
 */
interface VehicleFieldHandler {
    val state2: MutableLiveData<VehicleFieldState>

    fun onVehicleSelected(vehicle: Vehicle)

    fun showVehicleError()

    fun onClose()

    fun selectVehicle(
        vehicleOption: VehicleOption? = null,
        vehicleId: Int? = null,
        removeAnpr: Boolean = false,
        force: Boolean = false
    )
}

/** The timer that counts a running start/stop session. */
typealias SessionTimer = advertising.MainHandler.Timer
