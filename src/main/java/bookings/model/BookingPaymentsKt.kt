/*
 * Drops the leading payment unless it is an extension or refund; an empty list is returned
 * unchanged.
 */
package bookings.model

fun List<BookingPayment>.excludingInitialPayment(): List<BookingPayment> = firstOrNull()?.let {
  if (it.isExtension) {
    this
  } else {
    if (it.isRefund) {
      this
    } else {
      drop(1)
    }
  }
} ?: this
