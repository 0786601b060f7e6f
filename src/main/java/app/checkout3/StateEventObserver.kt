/*
 * Turns checkout events into flag changes on a PoaCheckoutViewModel host. The observer reads each
 * event's content without consuming it, then compares it against four known singletons. Three of
 * them can end in the same reset: the event is taken with getContentIfNotHandled, processing and
 * checkout-in-progress are cleared, a date sync is marked pending, and initialisation is cleared.
 * Retried hides the payment plans, and every other event is passed on through the host's
 * delegateEvents.
 */
package app.checkout3

import androidx.lifecycle.Observer
import app.booking.datepicker.DateSelectionController
import app.viewstate.Event

class StateEventObserver(
    private val host: PoaCheckoutViewModel,
) : Observer<Event<*>> {

    override fun onChanged(value: Event<*>) {
        // Read the content directly so the match below works even on an event whose content was
        // already taken.
        val content = value.content
        when {
            content == DateSelectionController.SelectionEvent.NoChangeEvent -> {
                value.getContentIfNotHandled()
                host.isProcessing = false
                host.isCheckoutInProgress = false
                host.isDateSyncPending = true
                host.isInitialized = false
            }
            content == CheckoutView.CheckoutEvent.EmptyEvent -> {
                // Set before the checks. It stays true only when the host is initialised and no
                // date sync is pending, and then the event is left unconsumed; both reset branches
                // clear it again.
                host.isCheckoutInProgress = true
                when {
                    !host.isInitialized -> {
                        value.getContentIfNotHandled()
                        host.isProcessing = false
                        host.isCheckoutInProgress = false
                        host.isDateSyncPending = true
                        host.isInitialized = false
                    }
                    host.isDateSyncPending -> {
                        value.getContentIfNotHandled()
                        host.isProcessing = false
                        host.isCheckoutInProgress = false
                        host.isDateSyncPending = true
                        host.isInitialized = false
                    }
                }
            }
            content == PaymentMethodsContract.GooglePayEvent.Dismiss -> {
                // Set before the checks, so it is true afterwards whichever branch runs.
                host.isDateSyncPending = true
                when {
                    // Reset when uninitialised or mid-checkout; otherwise only the pending date
                    // sync flag changes and the event is left unconsumed.
                    !host.isInitialized -> {
                        value.getContentIfNotHandled()
                        host.isProcessing = false
                        host.isCheckoutInProgress = false
                        host.isDateSyncPending = true
                        host.isInitialized = false
                    }
                    host.isCheckoutInProgress -> {
                        value.getContentIfNotHandled()
                        host.isProcessing = false
                        host.isCheckoutInProgress = false
                        host.isDateSyncPending = true
                        host.isInitialized = false
                    }
                }
            }
            content == PaymentPlansView.Destination.Retried -> {
                host.setPaymentPlansVisible(false)
            }
            else -> host.delegateEvents.value = value as Event<Any>
        }
    }
}
