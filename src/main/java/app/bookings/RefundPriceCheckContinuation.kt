/*
 * Fetches the cancellation summary for a booking and returns its data.
 */
package app.bookings

suspend fun BookingRemoteDataSource.refundPriceCheckContinuation(bookingId: Int) = jpApi.getCancelSummary(bookingId).data
