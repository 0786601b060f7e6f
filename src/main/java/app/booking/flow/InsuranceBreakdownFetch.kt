package app.booking.flow

class InsuranceBreakdownFetch(
    private val repository: BookingRepository,
    private val bookingId: Int,
) {
    /**
     * Uses the booking data source's executor, not the EV fleet one.
     */
    suspend fun fetch() = with(repository.bookingRemoteDataSource) {
        apiCallExecutor.execute("getBookingInsuranceBreakdown") {
            api.getBookingInsuranceBreakdown(bookingId)
        }
    }
}
