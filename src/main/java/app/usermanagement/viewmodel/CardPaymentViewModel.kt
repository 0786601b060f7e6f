package app.usermanagement.viewmodel

import androidx.lifecycle.MutableLiveData
import ui.viewmodel.BaseViewModel

/**
 * Holds only a dismissal event type and an error message for the card payment screen.
 */
class CardPaymentViewModel() : BaseViewModel() {

    sealed class CardPaymentEvent {
        object CardPaymentEventDismissed : CardPaymentEvent()
    }

    val errorMessage = MutableLiveData<String>()
}
