/*
 * Adapts a flow of active start-stop sessions into a flow of booking states: collection runs the
 * source through ParkingStateCollector, one state per session.
 */
package home.viewmodel

import bookings.session.ActiveStartStopSession
import kotlinx.coroutines.flow.Flow
import home.viewmodel.HomeViewModel.UiState.CurrentBookingState
import kotlinx.coroutines.flow.FlowCollector

internal class ParkingStateFlow(private val source: Flow<ActiveStartStopSession>) : Flow<CurrentBookingState> {
    override suspend fun collect(collector: FlowCollector<CurrentBookingState>) {
        source.collect(ParkingStateCollector(collector))
    }
}
