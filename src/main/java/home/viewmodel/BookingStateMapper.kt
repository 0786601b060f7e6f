/*
 * Wraps each upstream value in a current-booking UI state; the cast requires each value to be a
 * non-null booking.
 */
package home.viewmodel

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.coroutines.flow.FlowCollector

class BookingStateMapper<T>(
    private val downstream: FlowCollector<HomeViewModel.UiState.CurrentBookingState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val booking: Booking = value as Booking
        downstream.emit(HomeViewModel.UiState.CurrentBookingState(booking = booking))
    }
}
