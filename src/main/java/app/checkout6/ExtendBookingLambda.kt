/*
 * Extends a booking by passing its id and request to jpApi.extendBooking, then returns the
 * response data.
 */
package app.checkout6

import request.ExtendBookingRequest

class ExtendBookingLambda(
    val dataSource: CheckoutRemoteDataSource,
    val bookingId: Int,
    val extendRequest: ExtendBookingRequest,
) {
    suspend operator fun invoke() = dataSource.jpApi.extendBooking(bookingId, extendRequest).data
}
