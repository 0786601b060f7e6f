package app.checkout3

import androidx.lifecycle.Observer
import app.booking.datepicker.DateSelectionController
import app.viewstate.Event

/**
 * The prebook checkout's observer of its delegates' generic events. A date selection that ended
 * without a change is consumed and prices the checkout again; any other event is forwarded
 * unchanged to host.delegateEvents.
 */
class CheckoutStateObserver(
    private val host: PreBookCheckoutViewModelBase,
) : Observer<Event<Any>> {

    override fun onChanged(value: Event<Any>) {
        if (value.content == DateSelectionController.SelectionEvent.NoChangeEvent) {
            value.getContentIfNotHandled()
            host.calculateAvailability(false)
        } else {
            host.delegateEvents.value = value
        }
    }
}
