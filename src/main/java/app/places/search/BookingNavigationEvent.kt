/*
 * Lists the navigation requests that the search and landing screens send, each a Request subtype.
 * The data classes carry the booking, booking id or checkout form that the destination needs; the
 * objects carry nothing.
 */
package app.places.search

import app.checkout5.PreBookCheckoutFormModel
import app.requests.Request
import bookings.model.LightBooking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

sealed class BookingNavigationEvent : Request() {
    /**
     * isFromCheckout defaults to true, so a caller that gives only the id gets true.
     */
    data class ShowBookingDetails(
        val bookingId: Int,
        val isFromCheckout: Boolean = true
    ) : BookingNavigationEvent()
    data class ShowLeaveBookingReview(val booking: LightBooking) : BookingNavigationEvent()
    data class OpenReBookCheckoutForPreBook(val formModel: PreBookCheckoutFormModel) : BookingNavigationEvent()
    object RetryLoad : BookingNavigationEvent()
    object ShowHelp : BookingNavigationEvent()
    object ReturnToHome : BookingNavigationEvent()
    data class ManageBooking(val booking: Booking) : BookingNavigationEvent()
    /** Rebook from the search screen: pre-book checkout with this form. */
    data class OpenReBookCheckout(val booking: PreBookCheckoutFormModel) : BookingNavigationEvent()
}
