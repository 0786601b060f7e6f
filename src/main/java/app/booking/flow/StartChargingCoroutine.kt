/*
 * Starts charging on one charger for a booking through the repository's remote charging source.
 */
package app.booking.flow

class StartChargingCoroutine(
        private val repository: BookingRepository,
        private val bookingId: Int,
        private val chargerId: Int) {

    suspend operator fun invoke() =
            repository.fenbeRoRemoteDataSource.startCharging(bookingId, chargerId)

}
