package app.viewstate

import androidx.lifecycle.S_2

/**
 * Holds Event wrappers; observe through EventObserver to get each value once.
 */
public class EventLiveData<T : Any> : S_2<Event<T>>()
