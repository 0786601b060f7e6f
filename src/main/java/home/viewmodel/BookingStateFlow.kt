/*
 * Adapts a flow of optional bookings into a flow of booking states: collecting it collects the
 * source through BookingStateCollector, one state per booking.
 */
package home.viewmodel

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.coroutines.flow.Flow
import home.viewmodel.HomeViewModel.UiState.CurrentBookingState
import kotlinx.coroutines.flow.FlowCollector

internal class BookingStateFlow(private val source: Flow<Booking?>) : Flow<CurrentBookingState> {
    override suspend fun collect(collector: FlowCollector<CurrentBookingState>) {
        source.collect(BookingStateCollector(collector))
    }
}
