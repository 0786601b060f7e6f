/*
 * Wraps one add-vehicle API call, keyed by vehicleId, as a callable suspend object that returns
 * only the response's data field.
 */
package app.usermanagement.remote

import request.AddVehicleRequest

class AddVehicleSuspend(
    private val dataSource: VehiclesRemoteDataSource,
    private val vehicle: AddVehicleRequest,
    private val vehicleId : String
) {
    suspend operator fun invoke() = dataSource.jpApi.addVehicleAsync(vehicle, vehicleId).data
}
