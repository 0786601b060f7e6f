/*
 * Stops charging for a booking, and the API response is dropped.
 */
package app.fenbero

class StopChargingLambda(
    private val repository: FenbeRoRemoteDataSource,
    private val bookingId: Int,
) {

    suspend operator fun invoke() {
        repository.jpApi.stopEvse(bookingId)
    }

}
