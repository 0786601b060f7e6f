/*
 * Builds, on construction, the booking that still needs a driver review and the current user into
 * two LiveData fields, and logs an analytics event for the review modal. Both fetches are
 * callbacks that set their LiveData value when they answer. BookingManager reads the repository's
 * cachedBooking directly, not selectedBooking. Each access to bookingManager builds a new wrapper
 * around the same repository.
 */
package app.places.search

import com.soldevex.jp.R

import analytics.AnalyticsProvider
import androidx.lifecycle.MutableLiveData
import app.booking.flow.BookingRepository
import app.camera3.AnalyticsTracker
import app.payment.intent.UserManager
import bookings.model.LightBooking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.viewmodel.BaseViewModel

@HiltViewModel
class BookingOverviewViewModel @Inject constructor(
    analytics: AnalyticsTracker,
    private val bookingRepository: BookingRepository,
    userManager: UserManager
) : BaseViewModel() {

    val currentUser = MutableLiveData<User>()
    val selectedBooking = MutableLiveData<LightBooking>()

    init {
        analytics.fetchConfig(
            R.string.event_BOOKING_REVIEW_MODAL_DISPLAYED,
            AnalyticsProvider.FIREBASE
        )
        // The callback's second argument is ignored, so whatever booking arrives, null included,
        // becomes the value.
        bookingRepository.fetchDriverBookingRequiringReview { booking, _ -> selectedBooking.value = booking }
        userManager.fetchUser(false) { user, _ -> currentUser.value = user }
    }

    /** The repository's booking awaiting review, reached through the repository that holds it. */
    val bookingManager: BookingManager
        get() = BookingManager(bookingRepository)

    class BookingManager(val bookingRepository: BookingRepository) {
        val currentBooking: LightBooking?
            get() = bookingRepository.cachedBooking
    }
}
