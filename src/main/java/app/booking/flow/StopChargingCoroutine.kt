/*
 * Stops charging for a booking through the repository's remote charging source.
 */
package app.booking.flow

class StopChargingCoroutine(
        private val repository: BookingRepository,
        private val bookingId: Int) {

    suspend operator fun invoke() =
            repository.fenbeRoRemoteDataSource.stopCharging(bookingId)

}
