package app.checkout3

import app.analytics.checkout.trackPurchase
import app.checkout.data.model.CheckoutData
import app.viewstate.Event
import com.soldevex.feature.checkout.data.model.EndStartStopCheckoutSubmission
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * Stored a reference to the checkoutDetails to use for analytics and confirmation if checkout was successful
 */

class BookingResultHandler(private val viewModel: StartStopCheckoutViewModel, private val checkoutDetails: EndStartStopCheckoutSubmission) :
    Function3<Booking?, CheckoutData?, Throwable?, Unit> {

    /**
     * If the checkout throws an error - handle it here with standard UI feedback.
     * Otherwise if successful, navigate to confirmation
     */
    override fun invoke(booking: Booking?, checkoutData: CheckoutData?, error: Throwable?) {
        with(viewModel) {
            // hide() runs first on both paths, before any navigation or error feedback.
            hide()

            // A non-null booking counts as success even when an error is also passed.
            if (booking != null) {
                // Null unless the checkout was paid with Google Pay.
                val phoneNumber = checkoutDetails.googlePayMethod?.phoneNumber

                /**
                 * Put the booking into the current session of the view state
                 */
                val viewStateValue = viewState.value
                val currentSession = viewStateValue?.currentSession
                // The booking goes in only when a current session exists. Otherwise currentSession
                // stays null, and a null view state stays null.
                val newCurrentSession = if (viewStateValue != null && currentSession != null) {
                    currentSession.copy(
                        activeBooking = booking
                    )
                } else null

                viewState.value = viewState.value?.copy(currentSession = newCurrentSession)

                trackPurchase(
                    analytics,
                    null,
                    checkoutDetails.checkoutType,
                    booking.listing.id,
                    booking,
                    checkoutData,
                    searchModel?.searchId,
                )
                // The view state is updated before the confirmation request, so the confirmation
                // sees the active booking.
                sendRequest(
                    StartStopCheckoutViewModel.Action2.ShowBookingConfirmation(
                        booking,
                        checkoutDetails.isNewUserRegisteredAtCheckout,
                        phoneNumber
                    )
                )
            } else {
                handleError(error)
                // Dismiss is sent only after handleError has reported the failure.
                uiEvent.value = Event(StartStopCheckoutViewModel.UiEvent.Dismiss)
            }
        }
    }

}
