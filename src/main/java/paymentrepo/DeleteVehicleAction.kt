/*
 * Deletes a vehicle by id through the repository's remote data source and returns that result
 * unchanged.
 */
package paymentrepo

import com.soldevex.data.model.Result

private class DeleteVehicleAction(
    private val repository: DefaultVehiclesRepository,
    private val vehicleId: Int,
) {

    suspend operator fun invoke(): Result<Unit> =
        repository.remoteDataSource.deleteVehicle(vehicleId)
}
