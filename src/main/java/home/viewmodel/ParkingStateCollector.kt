/*
 * Wraps each active start-stop session from upstream into a booking state built from that session
 * and emits it to the downstream collector.
 */
package home.viewmodel

import bookings.session.ActiveStartStopSession
import home.viewmodel.HomeViewModel.UiState.CurrentBookingState
import kotlinx.coroutines.flow.FlowCollector

internal class ParkingStateCollector(private val collector: FlowCollector<CurrentBookingState>) : FlowCollector<ActiveStartStopSession> {
    override suspend fun emit(value: ActiveStartStopSession) {
        collector.emit(CurrentBookingState(activeStartStopSession = value))
    }
}
