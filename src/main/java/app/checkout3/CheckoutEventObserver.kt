/*
 * Routes one-shot Events from LiveData to the checkout view model. With type 0 the view model is
 * cast to PoeCheckoutViewModel, and a date-selection no-change, an empty checkout event or a
 * Google Pay dismissal may consume the event and recalculate availability. Each of these then
 * resets isSubmitting, isFormValid and isInitialised to false, true and false. A dismissal-none
 * event switches fast track off, and any other content, or any other type, is forwarded to
 * delegateEvents.
 */
package app.checkout3

import app.booking.datepicker.DateSelectionController.SelectionEvent
import app.checkout3.CheckoutView.CheckoutEvent
import ui.viewmodel.BaseViewModel
import app.viewstate.Event
import androidx.lifecycle.Observer

/**
 * type 0 needs a PoeCheckoutViewModel, or the casts below throw. Any other type works with any
 * BaseViewModel.
 */
class CheckoutEventObserver(
    private val viewModel: BaseViewModel,
    private val type: Int
) : Observer<Event<out Any?>> {

    override fun onChanged(value: Event<out Any?>) {
        when (this.type) {
            0 -> {
                val event = value
                // Both dialogs have to report back before the event is consumed when both are pending
                when (event.content) {
                    // A no-change selection always consumes the event and recalculates, whatever
                    // the flags are.
                    SelectionEvent.NoChangeEvent -> {
                        (viewModel as PoeCheckoutViewModel).run {
                            // The returned content is ignored. The call only marks the event
                            // handled so it is not handled again.
                            event.getContentIfNotHandled()
                            calculateAvailability(false)
                            isSubmitting = false
                            isFormValid = true
                            isInitialised = false
                        }
                    }
                    CheckoutEvent.EmptyEvent -> {
                        (viewModel as PoeCheckoutViewModel).run {
                            // When isInitialised is true, the empty event proceeds only if
                            // isFormValid holds, and the dismissal proceeds only if isSubmitting
                            // holds. Each branch sets the flag the other checks, so the later of
                            // the pair triggers the recalculation. An event that fails its check
                            // is left unconsumed.
                            isSubmitting = true
                            if (isInitialised) {
                                if (isFormValid) {
                                    event.getContentIfNotHandled()
                                    calculateAvailability(false)
                                    isSubmitting = false
                                    isFormValid = true
                                    isInitialised = false
                                }
                            } else {
                                event.getContentIfNotHandled()
                                calculateAvailability(false)
                                isSubmitting = false
                                isFormValid = true
                                isInitialised = false
                            }
                        }
                    }
                    PaymentMethodsContract.GooglePayEvent.Dismiss -> {
                        (viewModel as PoeCheckoutViewModel).run {
                            isFormValid = true
                            if (isInitialised) {
                                if (isSubmitting) {
                                    event.getContentIfNotHandled()
                                    calculateAvailability(false)
                                    isSubmitting = false
                                    isFormValid = true
                                    isInitialised = false
                                }
                            } else {
                                event.getContentIfNotHandled()
                                calculateAvailability(false)
                                isSubmitting = false
                                isFormValid = true
                                isInitialised = false
                            }
                        }
                    }
                    // This branch does not consume the event and does not recalculate.
                    CheckoutViewModel.Dismissal.DismissalNone -> {
                        (viewModel as PoeCheckoutViewModel).setFastTrack(false)
                    }
                    else -> {
                        (viewModel as PoeCheckoutViewModel).delegateEvents.value = event as Event<Any>
                    }
                }
            }
            else -> {
                viewModel.delegateEvents.value = value as Event<Any>
            }
        }
    }
}
