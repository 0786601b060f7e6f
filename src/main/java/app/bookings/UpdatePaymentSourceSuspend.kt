/*
 * Sends the new payment source and returns its domain form, or null if paymentSource or its data
 * is null.
 */
package app.bookings

import app.remote.price.toDomain
import request.UpdatePaymentSourceRequest

suspend fun BookingPaymentsRemoteDataSource.updatePaymentSourceSuspend(
    bookingId: Int,
    paymentSource: UpdatePaymentSourceRequest
) = jpApi.updateBookingPaymentSource(bookingId, paymentSource)
    .data
    .paymentSource
    ?.data
    ?.toDomain()
