package ui.viewmodel

import androidx.lifecycle.Observer
import app.requests.Request
import app.viewstate.Event

/**
 * Forwards navigation events from delegate view models to parent
 */
class NavigationForwarder(val viewModel: BaseViewModel) : Observer<Event<Request>> {
    override fun onChanged(value: Event<Request>) {
        // Reassigns the same Event object, so parent observers receive it unchanged.
        viewModel.navigationEvents.value = value
    }

}
