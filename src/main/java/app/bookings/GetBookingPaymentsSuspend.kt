/*
 * Fetches a booking's payments and maps each to the domain model; an empty list stays empty.
 */
package app.bookings

import app.remote.price.BookingPaymentModel
import app.remote.price.toDomain

suspend fun BookingPaymentsRemoteDataSource.getBookingPaymentsSuspend(
    bookingId: Int
) =
    jpApi.getBookingPayments(bookingId).data.map(BookingPaymentModel::toDomain)
