/*
 * Fetches a booking's insurance price breakdown through the booking remote data source;
 * BookingRepository.fetchInsuranceBreakdown builds one per call.
 */
package app.booking.flow

import app.bookings.getBookingInsuranceBreakdownSuspend

class InsuranceBreakdownFetch(
    private val repository: BookingRepository,
    private val bookingId: Int,
) {
    suspend fun fetch() = with(repository.bookingRemoteDataSource) {
        remoteRequestHandler.doJpApiCall("getBookingInsuranceBreakdown") {
            getBookingInsuranceBreakdownSuspend(bookingId)
        }
    }
}
