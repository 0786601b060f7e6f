package homenav

import app.requests.Request
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/** The home screen's navigation requests, sent through its view models' request streams. */
sealed class HomeNavigationEvent : Request() {
    /** Opens the details of a booking. */
    class OpenBooking(val booking: Booking) : HomeNavigationEvent()

    /** Starts a parking session from the home screen. */
    object StartSession : HomeNavigationEvent()

    /** Opens the parking search. */
    object Search : HomeNavigationEvent()

    /** Asks the home screen's bottom sheet to take a state (a BottomSheetBehavior state). */
    class SheetState(val state: Int) : HomeNavigationEvent()
}
