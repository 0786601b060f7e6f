/*
 * Observes event LiveData on behalf of an ExtendCheckoutViewModel. Because the when has only an
 * else branch, kind never changes the outcome. Three no-change contents are consumed and lead to
 * calculateAvailability(false). LoginCancelled leads to showLogin(false), and every other event is
 * republished on the view model's requests.
 */
package app.requests

import androidx.lifecycle.Observer
import app.booking.datepicker.DateSelectionController
import app.checkout3.CheckoutView
import viewmodel.ExtendCheckoutViewModel
import app.checkout3.LoginFlowView
import app.checkout3.PaymentMethodsContract
import app.viewstate.Event

class StateObserver(val kind: Int, val target: Any) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val event = value as Event<Any>
                val content = event.content
                val viewModel = target as ExtendCheckoutViewModel
                // The three Dismissed results never reach requests; they price the extension again
                // instead (as the prebook checkout's observer does on a date selection).
                if (content != DateSelectionController.SelectionEvent.NoChangeEvent &&
                    content != CheckoutView.CheckoutEvent.EmptyEvent &&
                    content != PaymentMethodsContract.GooglePayEvent.Dismiss
                ) {
                    if (content == LoginFlowView.LoginEvent.LoginCancelled) {
                        viewModel.showLogin(false)
                    } else {
                        // Republishes the same Event instance, so the source stream and requests
                        // share its handled state.
                        viewModel.requests.value = event
                    }
                } else {
                    // The returned content is discarded; the call is made only for its effect on
                    // the event.
                    event.getContentIfNotHandled()
                    viewModel.calculateAvailability(false)
                }
            }
        }
    }
}
