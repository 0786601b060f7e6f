/*
 * Fetches one booking's current charging status, wrapped by the request handler's doJpApiCall.
 */
package app.booking.flow

import app.fenbero.BookingChargingStatusLambda

class BookingChargingStatusFetch constructor(
    private val repository: BookingRepository,
    private val bookingId: Int,
) {
    suspend fun fetch() = with(repository.fenbeRoRemoteDataSource) {
        remoteRequestHandler.doJpApiCall("getBookingCurrentChargingStatus") {
            // Here this is fenbeRoRemoteDataSource, handed to the lambda with the booking id.
            BookingChargingStatusLambda(this, bookingId)()
        }
    }
}
