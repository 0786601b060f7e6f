/*
 * A selected list item and its backing event are turned into navigation parameters and emitted as
 * a one-off event on the view model's shared flow.
 */
package events.ui

import events.model.Event
import org.joda.time.DateTimeZone

class NavigateToSrpEmitter(
        private val viewModel: EventSearchViewModel,
        private val results: EventListItem,
        private val event: Event,
        private val zone: DateTimeZone
    ) {
        /** Điều hướng tới SRP kèm tham số sự kiện.*/
        suspend fun run() {
            // emit suspends until current collectors take the event. withZone keeps each instant
            // and changes only the zone, which is the one captured at selection.
            this.viewModel.resultsChannel.emit(
                EventSearchViewModel.SearchEvent.NavigateToSrp(
                    EventNavigationParams(
                        eventListItem = results,
                        latitude = event.latitude,
                        longitude = event.longitude,
                        startTime = event.startTime.withZone(zone),
                        endTime = event.endTime.withZone(zone)
                    )
                )
            )
        }
    }
