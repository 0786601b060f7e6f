package app.ui.dispatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.flow.BookingRepository
import bookings.model.BookingStatus
import bookings.model.LightBooking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import ui.viewmodel.BaseViewModel

/**
 * Bookings of the car screens: the driver's ongoing and upcoming bookings, loaded when the view
 * model is created, and the full booking of the row the driver picks.
 */
class CarBookingsViewModel(val bookingRepository: BookingRepository) : BaseViewModel() {

    val mutableBookings = MutableLiveData<List<LightBooking>>()
    val bookings: LiveData<List<LightBooking>> get() = mutableBookings

    val bookingLiveData = MutableLiveData<Booking>()
    val selectedBooking: LiveData<Booking> get() = bookingLiveData

    init {
        // The error and the page are applied independently, so one answer can set both.
        bookingRepository.fetchRecentBookings(forceUpdate = true) { page, _, error ->
            if (error != null) {
                errors.value = error
            }
            if (page != null) {
                // Past and cancelled bookings are not shown in the car.
                mutableBookings.value = page.bookings
                    .filter { it.status == BookingStatus.ACTIVE || it.status == BookingStatus.UPCOMING }
                    .sortedWith(BookingComparator())
            }
        }
    }

    /** Loads the full booking behind a row; the screen opens it when it arrives. */
    fun onBookingClicked(booking: LightBooking) {
        bookingRepository.fetchBookings(booking.id, forceUpdate = true) { fullBooking, error ->
            if (error != null) {
                errors.value = error
            }
            if (fullBooking != null) {
                bookingLiveData.value = fullBooking
            }
        }
    }

    /** Ongoing bookings first, then upcoming ones; within each, the earliest start first. */
    class BookingComparator : Comparator<LightBooking> {
        override fun compare(a: LightBooking, b: LightBooking): Int {
            val byStatus = (a.status != BookingStatus.ACTIVE).compareTo(b.status != BookingStatus.ACTIVE)
            if (byStatus != 0) return byStatus
            return compareValues(a.startDate?.millis, b.startDate?.millis)
        }
    }
}
