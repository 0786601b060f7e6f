package listener

import bookings.model.BookingPayment

/** Told when a row of a booking's payments list is tapped. */
fun interface PaymentItemListener {
    fun onPaymentItemClicked(payment: BookingPayment)
}
