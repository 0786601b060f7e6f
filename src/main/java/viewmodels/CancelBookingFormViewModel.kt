package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.flow.BookingRepository
import app.viewstate.Event
import com.soldevex.data.model.Result
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.coroutines.launch
import request.CancelRequest
import ui.viewmodel.BaseViewModel

/**
 * The form that cancels a booking (CancelBookingFormActivity): the driver, or the space owner, gives a reason and
 * the booking is cancelled with it; the screen then closes, handing back the cancelled booking's id.
 */
class CancelBookingFormViewModel(private val bookingRepository: BookingRepository) : BaseViewModel() {

    /** The booking being cancelled (the form's "extra_booking"); null when the form was opened without one. */
    var booking: Booking? = null

    /** The form's navigation: closing it with the cancelled booking's id. */
    val navigationEvent = MutableLiveData<Event<NavigationEvent>>()

    sealed class NavigationEvent {
        /** The booking [bookingId] was cancelled: the form closes with it as its result. */
        data class BookingCancelled(val bookingId: Int) : NavigationEvent()
    }

    /** Cancels the booking for [request]'s reason; a failure shows the error and leaves the form open. */
    fun cancelBooking(request: CancelRequest) {
        val currentBooking = booking ?: return
        // The repository may answer on its network thread; the form's state changes on the main thread.
        bookingRepository.cancel(currentBooking.id, request) { state -> viewModelScope.launch { onCancelState(state, currentBooking.id) } }
    }

    private fun onCancelState(state: Result<*>, bookingId: Int) {
        when (state) {
            is Result.Loading -> setLoading(true)
            is Result.Success -> {
                setLoading(false)
                navigationEvent.value = Event(NavigationEvent.BookingCancelled(bookingId))
            }
            is Result.Error -> {
                setLoading(false)
                state.error?.let { showError(null, it) }
            }
        }
    }
}
