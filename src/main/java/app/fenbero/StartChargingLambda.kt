/*
 * Starts one connector for a booking; FenbeRoRemoteDataSource.startCharging runs this inside
 * doJpApiCall.
 */
package app.fenbero

class StartChargingLambda(
    private val repository: FenbeRoRemoteDataSource,
    private val bookingId: Int,
    private val connectorId: Int,
) {
    suspend operator fun invoke() {
        repository.jpApi.startEvseConnector(bookingId, connectorId)
    }
}
