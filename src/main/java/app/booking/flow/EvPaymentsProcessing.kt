package app.booking.flow

class EvPaymentsProcessing(
    private val repository: BookingRepository,
    private val bookingId: Int,
) {
    /**
     * Single EV fleet call that processes this booking's payments.
     */
    suspend fun fetch() = with(repository.fenbeRoRemoteDataSource) {
        apiCallExecutor.execute("processEvPayments") {
            api.processEvPayments(bookingId)
        }
    }
}
