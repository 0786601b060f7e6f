package app.activityresult

import android.text.Editable
import app.checkout3.AbstractCheckoutViewModel
import app.ui.text.SimpleTextWatcher

/**
 * Watches the children count of the airport lounge form: each edit that reads as a number hands
 * the view model a copy of [state] with that many children.
 */
class SecondCountTextWatcher(
    private val activity: BaseCheckoutActivity2<*, *>,
    private val state: AbstractCheckoutViewModel.LoungeState
) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val children = s?.toString()?.toIntOrNull() ?: return
        activity.viewModel.onLoungeStateChanged(state.copy(children = children))
    }
}
