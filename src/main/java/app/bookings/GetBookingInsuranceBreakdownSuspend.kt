/*
 * Returns only the data payload of the booking's insurance price response.
 */
package app.bookings

suspend fun BookingRemoteDataSource.getBookingInsuranceBreakdownSuspend(
    bookingId: Int,
) = jpApi.getInsurancePrice(bookingId).data
