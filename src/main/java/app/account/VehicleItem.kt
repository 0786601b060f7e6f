/*
 * Wraps either an owned vehicle or a hire company; name prefers the vehicle's make and model, then
 * the hire name, then empty.
 */
package app.account

import app.booking3.HireCompany
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

data class VehicleItem(val vehicle: Vehicle? = null, val hiredVehicle: HireCompany? = null) {
    val name: String
        get() = vehicle?.run { "$make $model" } ?: hiredVehicle?.name ?: ""
    val isHired: Boolean
        get() = hiredVehicle != null
}
