package app.viewstate

import androidx.lifecycle.MediatorLiveData

/**
 * Holds Event wrappers; observe through EventObserver to get each value once.
 */
public class EventLiveData<T : Any> : MediatorLiveData<Event<T>>()

/** Marks the pending event, if any, as handled, so no observer receives it any more. */
public fun EventLiveData<*>.cancelAll() {
    value?.getContentIfNotHandled()
}
