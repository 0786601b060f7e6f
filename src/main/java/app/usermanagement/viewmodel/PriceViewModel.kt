package app.usermanagement.viewmodel

import androidx.lifecycle.MutableLiveData
import app.viewstate.Event
import ui.viewmodel.BaseViewModel

/**
 * Model of the enter-name screen (EnterNameFragment, form binding FabFormBaseBinding): the typed
 * name, which name it is (first or last), and the submit action that the screen checks and hands
 * back to its caller.
 */
class PriceViewModel : BaseViewModel() {

    /** The name field's text, two-way bound by the form binding (read there as a field). */
    @JvmField
    val inputText = MutableLiveData<String>()

    val nameType = MutableLiveData<NameType>().apply { value = NameType.FIRST }

    /** One-off submit actions; the screen validates the name, not this model. */
    val actions = MutableLiveData<Event<NameAction>>()

    /** The form's action button: the name goes out as typed, possibly null or blank. */
    fun onActionClick() {
        actions.value = Event(NameAction.Submit(inputText.value, nameType.value ?: NameType.FIRST))
    }

    enum class NameType {
        FIRST, LAST
    }

    sealed class NameAction {
        data class Submit(val name: String?, val nameType: NameType) : NameAction()
    }
}
