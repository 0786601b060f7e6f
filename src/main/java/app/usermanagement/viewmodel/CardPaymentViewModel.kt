package app.usermanagement.viewmodel

import androidx.lifecycle.MutableLiveData
import app.viewstate.Event
import ui.viewmodel.BaseViewModel

/**
 * Holds only a dismissal event type and an error message for the card payment screen.
 */
class CardPaymentViewModel() : BaseViewModel() {

    sealed class CardPaymentEvent {
        object CardPaymentEventDismissed : CardPaymentEvent()
    }

    @JvmField val errorMessage = MutableLiveData<String>()

    /** The user submitted the form: the screen checks the entered value and closes or flags it. */
    fun onSubmit() {
        delegateEvents.value = Event(CardPaymentEvent.CardPaymentEventDismissed)
    }
}
