/*
 * Declares the formatting contract that turns bookings, payments and payment methods into titles,
 * labels and styled badges. Every method accepts a nullable input and may return null. The
 * payment-details and date-badge methods also take a non-null BookingPaymentsType, and the date
 * badge takes a bold flag.
 */
package app.booking.charging

import android.text.SpannableStringBuilder
import app.text.spans.ResourceSpannableBuilder
import bookings.model.BookingPayment
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import payment.PaymentMethod2
import org.joda.time.DateTime
import payment.BookingPaymentsType

interface BookingFormatter {
    fun getBookingTitle(booking: Booking?): CharSequence?
    fun getStatusBadge(booking: Booking?): ResourceSpannableBuilder?
    fun getPaymentLabel(payment: BookingPayment?): String?
    fun getActionBadge(booking: Booking?): ResourceSpannableBuilder?
    fun getVehicleName(paymentMethod: PaymentMethod2?): String?
    fun getPaymentDetails(
        payment: BookingPayment?,
        paymentsType: BookingPaymentsType,
    ): SpannableStringBuilder?

    fun getPaymentBadge(payment: BookingPayment?): ResourceSpannableBuilder?
    fun getDateBadge(end: DateTime?, paymentsType: BookingPaymentsType, bold: Boolean): ResourceSpannableBuilder?
}
