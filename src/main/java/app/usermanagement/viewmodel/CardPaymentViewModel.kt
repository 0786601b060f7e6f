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

    /** What the user did on the form screen, as its binding posts it to the screen's events. */
    sealed class Action {
        /** The form's floating button was tapped. */
        object FabClicked : Action()
    }

    @JvmField val errorMessage = MutableLiveData<String>()

    /** The user submitted the form: the screen checks the entered value and closes or flags it. */
    fun onSubmit() {
        delegateEvents.value = Event(CardPaymentEvent.CardPaymentEventDismissed)
    }
}
