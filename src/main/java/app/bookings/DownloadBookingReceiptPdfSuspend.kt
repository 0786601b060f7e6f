/*
 * Fetches a booking's receipt PDF straight from jpApi, bypassing remoteRequestHandler.
 */
package app.bookings

suspend fun BookingReceiptRemoteDataSource.downloadBookingReceiptPdfSuspend(
    bookingId: Int,
) = jpApi.getReceiptPdf(bookingId)
