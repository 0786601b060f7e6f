/*
 * Exposes a nullable state flow of view events as a flow of events, skipping nulls and
 * already-handled events through FilterCollector.
 */
package home.viewmodel

import app.ui.events2.ViewEvent
import app.viewstate.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class FilterFlow(private val source: MutableStateFlow<Event<ViewEvent>?>) : Flow<Event<ViewEvent>> {
    override suspend fun collect(collector: FlowCollector<Event<ViewEvent>>) {
        source.collect(FilterCollector(collector))
    }
}
