/*
 * Sets auto-pay on or off for one vehicle by sending an update request built only from the autoPay
 * argument; nothing is returned.
 */
package app.usermanagement.remote

import request.UpdateVehicleRequest

class SetAutoPayVehicleSuspend(
    private val dataSource: VehiclesRemoteDataSource,
    private val vehicleId: Int,
    private val autoPay: Boolean
) {
    suspend operator fun invoke() {
        val request = UpdateVehicleRequest(autoPay = autoPay)

        dataSource.jpApi.updateAutoPayVehicle(vehicleId, request)
    }
}
