/*
 * Runs the handler only on an event's first unhandled read, so re-delivery does nothing.
 */
package app.viewstate

import androidx.lifecycle.Observer

public class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
