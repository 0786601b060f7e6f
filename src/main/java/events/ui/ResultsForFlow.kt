/*
 * Supplies the body of a flow of event search results for one query. It emits Empty first and then
 * runs a single-page search. On success it emits the events formatted as list items, using the
 * device's default time zone and the location manager's locale. A search with no matches is
 * tracked as an analytics event and still emits HasResults with empty lists. On failure the error
 * goes out on the view model's results channel, and the flow falls back to Idle.
 */
package events.ui

import app.analytics4.ContinueSearchEvents
import events.model.Event
import events.ui.EventSearchViewModel.SearchEvent
import events.ui.EventSearchViewModel.SearchResults
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import util.ParcelWriter

internal class ResultsForFlow(
    private val viewModel: EventSearchViewModel,
    private val queryText: String,
) : suspend (FlowCollector<SearchResults>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SearchResults>) {
        // Emitted before the search starts, so collectors can drop earlier results while they
        // wait.
        collector.emit(SearchResults.Empty)
        val searchResults: Result<List<Event>> = viewModel.eventsRepository.searchEvents(queryText, pageLimit = 30, pageOffset = 1)
        if (searchResults.isSuccess) {
            val events: List<Event> = searchResults.getOrThrow()
            if (events.isEmpty()) {
                val noResultsEvent = ContinueSearchEvents()
                noResultsEvent.eventName = "event_search_no_results"
                noResultsEvent.eventProperties = mapOf(Pair("query_text", queryText))
                viewModel.ampli.track(noResultsEvent)
                // Emitting HasResults with empty lists, not Empty, separates a finished search
                // with no matches from one that is still pending.
                collector.emit(SearchResults.HasResults(queryText, emptyList(), emptyList()))
            } else {
                collector.emit(
                    SearchResults.HasResults(
                        queryText,
                        events.map { event: Event ->
                            val defaultTimeZone: DateTimeZone = DateTimeZone.getDefault()
                            // The zone and locale are read again for each event.
                            val locale: Locale = viewModel.locationManager.getLocale()
                            val dateTimeStartTime = event.startTime.withZone(defaultTimeZone)
                            val dateTimeEndTime: DateTime = event.endTime.withZone(defaultTimeZone)
                            // For an event from 19:30 to 22:00, the builder text below is the
                            // start date, then ", 19:30 - 22:00". An event that crosses midnight
                            // shows only its end time, not its end date.
                            val startDate: String = DateTimeFormat.forPattern("EEE, dd MMM").withLocale(locale).print(dateTimeStartTime)
                            val startTime: String = DateTimeFormat.forPattern("HH:mm").withLocale(locale).print(dateTimeStartTime)
                            return@map EventListItem(
                                id = event.id,
                                eventName = event.name,
                                venueName = event.venueName,
                                date = ParcelWriter.join(dateTimeStartTime.zone, " | ", StringBuilder().append(startDate).append(", ").append(startTime).append(" - ").append(DateTimeFormat.forPattern("HH:mm").withLocale(locale).print(dateTimeEndTime)))
                            )
                        },
                        events
                    )
                )
            }
        } else {
            // exceptionOrNull is non-null whenever isSuccess is false, so the !! holds here.
            viewModel.resultsChannel.emit(SearchEvent.Error(searchResults.exceptionOrNull()!!))
            collector.emit(SearchResults.Idle)
        }
    }
}
