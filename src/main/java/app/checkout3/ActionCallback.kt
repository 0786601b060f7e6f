/*
 * Dispatches a two-argument result callback by kind. Kind 2 tracks an upcoming-booking view and
 * forwards the booking to a channel, kind 0 fills the extend-checkout screen from a loaded
 * booking, and every other kind finishes or fails user sign-up. In each branch p1 is the result
 * and p2 the error. The caller must pair kind with matching first and second objects, or the casts
 * throw ClassCastException.
 */
package app.checkout3

import app.account.ConsentWallModel
import home.viewmodel.HomeStateHolder
import payment.BookingPaymentsType
import app.usermanagement.viewmodel.RegisterUserViewModel
import app.analytics4.DurationEvents
import app.viewstate.hide
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlinx.coroutines.channels.SendChannel
import viewmodel.ExtendCheckoutViewModel
import app.checkout5.ExtendCheckoutFormModel
import ui.viewmodel.showErrorDialog
import bookings.model.BookingStatus
import app.callbacks.ConfirmCallback
import analytics.checkout.trackInitiatedCheckout as trackCheckoutStarted
import analytics.checkout.trackBeginCheckout
import checkout.model2.CheckoutEnd.EndDateTime
import com.soldevex.feature.checkout.data.model.CheckoutType

class ActionCallback(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Function2<Any?, Any?, Unit> {

    /**
     * Drops its leading Int, so ActionCallback(x, 0, vm, form) behaves exactly like
     * ActionCallback(0, vm, form).
     */
    constructor(ignored: Int, kind: Int, first: Any, second: Any) : this(kind, first, second)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            2 -> {
                val booking = p1 as Booking?
                val error = p2 as Throwable?
                val tracker = (first as HomeStateHolder).ampli
                // A null booking, or any payment type other than HOURLY_DAILY, is reported as
                // MONTHLY.
                val durationType = if (booking?.bookingPaymentsType == BookingPaymentsType.HOURLY_DAILY) {
                    DurationEvents.DurationKind.HOURLY
                } else {
                    DurationEvents.DurationKind.MONTHLY
                }
                val event = DurationEvents()
                event.eventType = "upcoming_booking_viewed"
                // Produces a one-entry ordered map, with booking_type mapped to the duration
                // kind's value.
                event.eventProperties = linkedMapOf(
                    *(durationType?.let { arrayOf("booking_type" to it.value) }
                        ?: arrayOf()),
                )
                // The event is tracked before the booking is offered to the channel. trySend does
                // not suspend, so a full or closed channel leaves the booking undelivered.
                tracker.track(event)
                (second as SendChannel<Booking?>).trySend(booking)
            }
            0 -> {
                val booking = p1 as Booking?
                val error = p2 as Throwable?
                val vm = first as ExtendCheckoutViewModel
                if (booking != null) {
                    vm.loadingState.value = false
                    val listing = booking.listing
                    vm.eventTracker.trackBeginCheckout(listing, null)
                    trackCheckoutStarted(
                        vm.eventTracker,
                        CheckoutType.EXTEND,
                        booking.listing.id,
                        !vm.userManager.session.isAuthenticated(),
                    )
                    vm.bookingLiveData.value = booking
                    vm.listingFieldViewModel.listing.value = booking.listing
                    vm.checkoutSummary.run {
                        // If the summary has no current value, copy is null and the summary is set
                        // to null.
                        val copy = value?.copy(
                            listingId = booking.listing.id,
                            startDateTime = booking.localStartDate,
                            endDateTime = EndDateTime(booking.localEndDate),
                            vehicle = booking.vehicle
                        )
                        value = copy
                    }
                    vm.extendDatesFieldViewModel.apply {
                        this.booking = booking
                        startState.value = startState.value?.copy(
                            selectedDateTime = booking.localStartDate
                        )
                        endState.value = endState.value?.copy(selectedEnd = EndDateTime(
                            when (booking.status) {
                                // An active booking gets its end preselected one hour later, so
                                // 18:00 becomes 19:00. Other statuses keep the end unchanged, and
                                // a null end stays null.
                                BookingStatus.ACTIVE -> {
                                    booking.localEndDate?.plusHours(1)
                                }
                                else -> {
                                    booking.localEndDate
                                }
                            })
                        )
                    }

                    // A listing without excluded methods passes an empty list.
                    vm.setExcludedPaymentTypes(
                        booking.listing.excludedPaymentMethods?.toList()
                            ?: emptyList()
                    )
                    vm.requestGooglePay(booking.listing, false)
                } else if (error != null) {
                    val retryListener = second as ExtendCheckoutFormModel
                    // The dialog's confirm action is built from kind 4 with the view model and the
                    // form model taken from second.
                    vm.showErrorDialog(error, ConfirmCallback(4, vm, retryListener))
                }
            }
            else -> {
                // Any kind other than 0 and 2 lands here.
                val currentUser: User? = p1 as User?
                val error = p2 as Throwable?
                val vm = first as RegisterUserViewModel
                if (currentUser != null) {
                    vm.completeSignUp(
                        currentUser,
                        (second as ConsentWallModel).consentSelectionMap,
                    )
                } else if (error != null) {
                    // The view state is hidden before showError, which receives null as its first
                    // argument.
                    vm.hide()
                    vm.showError(null, error)
                }
            }
        }
    }
}
