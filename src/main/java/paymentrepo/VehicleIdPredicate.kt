/*
 * Predicate that is true for a vehicle whose id equals the vehicleId given at construction.
 */
package paymentrepo

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

private class VehicleIdPredicate(
    private val vehicleId: Int,
) : (Vehicle) -> Boolean {

    override fun invoke(vehicle: Vehicle): Boolean {
        return vehicle.id == vehicleId
    }
}
