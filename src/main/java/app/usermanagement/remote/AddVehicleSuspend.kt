package app.usermanagement.remote

import request.VehicleLookupRequest

class AddVehicleSuspend(
    private val dataSource: VehiclesRemoteDataSource,
    private val vehicle: VehicleLookupRequest,
    private val vehicleId : String
) {
    /**
     * Unwraps the response's data. vehicleId is sent together with the lookup request.
     */
    suspend operator fun invoke() = dataSource.jpApi.addVehicleAsync(vehicle, vehicleId).data
}
