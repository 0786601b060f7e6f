/*
 * Wraps each booking, or null, received from upstream into a booking state and passes it on to the
 * downstream collector.
 */
package home.viewmodel

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import home.viewmodel.HomeViewModel.UiState.CurrentBookingState
import kotlinx.coroutines.flow.FlowCollector

internal class BookingStateCollector(private val collector: FlowCollector<CurrentBookingState>) : FlowCollector<Booking?> {
    override suspend fun emit(value: Booking?) {
        collector.emit(CurrentBookingState(booking = value))
    }
}
