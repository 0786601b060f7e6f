package app.booking.detail

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import app.checkout5.PreBookCheckoutFormModel
import checkout.model2.CheckoutContractModel
import checkout.model2.CheckoutContractResult
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity

/** The bookings list's navigation to the screens it opens by id. */
val BookingsFragment.navigator: BookingsNavigator get() = BookingsNavigator(this)

/**
 * Opens, for [fragment], the screens the bookings list leads to: a booking's details (fetched
 * fresh by id) and a pre-book checkout to book a space again.
 */
class BookingsNavigator(private val fragment: Fragment) {

    /** The destinations this navigator opens. */
    val navigateTo: Destinations = Destinations()

    inner class Destinations {
        /** The details of the booking [bookingId]. */
        fun bookingDetail(bookingId: Int): BookingDetailRoute = BookingDetailRoute(bookingId)

        /** The details of the booking a checkout made ([result]); nothing opens when it made none. */
        fun bookingDetail(result: CheckoutContractResult): BookingDetailRoute = BookingDetailRoute(result.bookingId)

        /** The input of a pre-book checkout that books the listing of [request] again. */
        fun preBookCheckout(request: CheckoutBookingRequest): CheckoutContractModel =
            CheckoutContractModel(
                formModel = PreBookCheckoutFormModel(listingId = request.listingIdHash.toInt(), listingDisplayId = null),
                isRebook = true,
            )
    }

    inner class BookingDetailRoute(private val bookingId: Int?) {
        /**
         * Opens the booking's details over the list, for the result the list reloads on (request
         * code 1); a route without a booking opens nothing.
         */
        fun asSheet(): BookingDetailRoute {
            if (bookingId != null) {
                fragment.startActivityForResult(
                    DriverBookingDetailsActivity.IntentFactory.createForceFreshIntent(bookingId, fragment.requireContext()),
                    1,
                )
            }
            return this
        }

        /**
         * Ties this route to [scope]: the opened sheet's result (request code 1) comes back through the
         * fragment's onActivityResult, which reloads the list; the job holding the route ends with [scope].
         */
        fun loop(scope: CoroutineScope): Job = scope.launch { awaitCancellation() }
    }
}

/** A booking to book again: its listing's id ([listingIdHash]) and the booking's own id ([sessionIdHash]), as text. */
data class CheckoutBookingRequest(val listingIdHash: String, val sessionIdHash: String)
