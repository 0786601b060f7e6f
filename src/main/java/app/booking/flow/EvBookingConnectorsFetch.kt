package app.booking.flow

class EvBookingConnectorsFetch(
    private val repository: BookingRepository,
    private val bookingId: Int,
) {
    /**
     * Single EV fleet call listing this booking's connectors.
     */
    suspend fun fetch() = with(repository.fenbeRoRemoteDataSource) {
        apiCallExecutor.execute("getEvBookingConnectors") {
            api.getEvBookingConnectors(bookingId)
        }
    }
}
