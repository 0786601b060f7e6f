/*
 * Maps a BookingPaymentModel to the domain BookingPayment, converting the price and any payment
 * method and copying the other fields unchanged.
 */
package app.remote.price

import bookings.model.BookingPayment

fun BookingPaymentModel.toDomain() = BookingPayment(
  id = id,
  dateProcessed = dateProcessed,
  price = price.toDomain(),
  paymentMethod = paymentMethod?.toDomain(),
  isExtension = isExtension,
  isRefund = isRefund,
  isEv = isEv,
  paymentAllocation = paymentAllocation,
)
