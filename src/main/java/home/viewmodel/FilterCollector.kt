package home.viewmodel

import app.ui.events2.ViewEvent
import app.viewstate.Event
import kotlinx.coroutines.flow.FlowCollector

internal class FilterCollector(private val collector: FlowCollector<Event<ViewEvent>>) : FlowCollector<Event<ViewEvent>?> {
    // Forwards only events that have not been handled yet
    override suspend fun emit(value: Event<ViewEvent>?) {
        // Nulls are dropped; the handled flag is only read here, never set.
        if (value != null && !value.handled) {
            collector.emit(value)
        }
    }
}
