package home.viewmodel

import app.location2.LocationStateMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 maps the source through BookingStateMapper, any other mode through LocationStateMapper.
class SwitchingFlowCollector<T>(private val source: Flow<T>, private val mode: Int) : Flow<HomeViewModel.UiState.CurrentBookingState> {
    /**
     * A fresh mapper wraps each collector, so every collection maps independently.
     */
    override suspend fun collect(collector: FlowCollector<HomeViewModel.UiState.CurrentBookingState>) {
        when (mode) {
            0 -> source.collect(BookingStateMapper<T>(collector))
            else -> source.collect(LocationStateMapper<T>(collector))
        }
    }
}
