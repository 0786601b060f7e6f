/*
 * Fetches a charge point's connectors and returns only the response data.
 */
package app.fenbero

class EvBookingConnectorsLambda(
    private val repository: FenbeRoRemoteDataSource,
    private val chargePointId: Int,
) {
    suspend operator fun invoke() = repository.jpApi.getEvseConnectors(chargePointId).data
}
