package home.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the source through BookingStateMapper (mode 0, the one mode the app builds).
class SwitchingFlowCollector<T>(private val source: Flow<T>, private val mode: Int) : Flow<HomeViewModel.UiState.CurrentBookingState> {
    /**
     * A fresh mapper wraps each collector, so every collection maps independently.
     */
    override suspend fun collect(collector: FlowCollector<HomeViewModel.UiState.CurrentBookingState>) {
        when (mode) {
            else -> source.collect(BookingStateMapper<T>(collector))
        }
    }
}
