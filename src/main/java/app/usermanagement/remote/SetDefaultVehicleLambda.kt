package app.usermanagement.remote

class SetDefaultVehicleLambda(
    private val dataSource: VehiclesRemoteDataSource,
    private val vehicleId: Int
) {

    /**
     * Sends the primary-vehicle call for the id fixed at construction.
     */
    suspend operator fun invoke() {
        dataSource.jpApi.setPrimaryVehicle(vehicleId)
    }
}
