/*
 * Fetches one booking's charging session status and returns only the response data.
 */
package app.fenbero

class BookingChargingStatusLambda(
    private val repository: FenbeRoRemoteDataSource,
    private val bookingId: Int,
) {
    suspend operator fun invoke() = repository.jpApi.getChargingSessionStatus(bookingId).data
}
