package app.booking.payment

import android.view.LayoutInflater
import android.view.ViewGroup

import databinding.RowDriverBookingPaymentBinding

/**
 * Function that inflates a new [RowDriverBookingPaymentBinding]. It is passed
 * as the binding factory when the payment row view holders are created.
 *
 * @see BookingPaymentAdapter
 */
object BookingPaymentRowInflater {
    /**
     * Inflates a new [RowDriverBookingPaymentBinding] and attaches it to the
     * parent when asked to.
     */
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> RowDriverBookingPaymentBinding =
        RowDriverBookingPaymentBinding::inflate
}
