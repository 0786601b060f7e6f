package app.booking.flow

class BookingChargingStatusFetch constructor(
    private val repository: BookingRepository,
    private val bookingId: Int,
) {
    /**
     * Single EV fleet call for this booking's current charging status.
     */
    suspend fun fetch() = with(repository.fenbeRoRemoteDataSource) {
        apiCallExecutor.execute("getBookingCurrentChargingStatus") {
            api.getBookingCurrentChargingStatus(bookingId)
        }
    }
}
