/*
 * Wraps one vehicle deletion API call, by numeric id, as a callable suspend object.
 */
package app.usermanagement.remote

class DeleteVehicleSuspend(
    private val dataSource: VehiclesRemoteDataSource,
    private val vehicleId: Int,
) {
    suspend operator fun invoke() = dataSource.jpApi.deleteVehicle(vehicleId)
}
