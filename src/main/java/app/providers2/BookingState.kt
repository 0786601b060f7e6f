package app.providers2

import com.google.android.gms.maps.model.LatLng
import app.driveup.DriveUpSearchResult
import bookings.model.LightBooking
import bookings.session.ActiveStartStopSession
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/**
 * Contains state information about user's upcoming and active/in-progress bookings.
 */
sealed class BookingState {
    /**
     * No booking, upcoming or active
     */
    data class Standard(
        val user: User?,
        val pastBooking: LightBooking? = null,
        val isUserInUS: Boolean
    ) : BookingState()

    /**
     * There is an active booking, a booking for which a session has already started
     *
     * @property currentLocation Current location, if available
     */
    data class ActiveBooking(
        val activeBooking: Booking,
        val currentLocation: LatLng? = null
    ) : BookingState()

    /**
     * There is an active start/stop session
     */
    data class ActiveStartStopBooking(
        val activeStartStopSession: ActiveStartStopSession
    ) : BookingState()

    /**
     * There is an upcoming booking, a booking for which a session has NOT started yet
     *
     * @property currentLocation Current location, if available
     */
    data class UpcomingBooking(
        val upcomingBooking: Booking,
        val currentLocation: LatLng? = null
    ) : BookingState()

    /**
     * A booking shown on the new home page, either upcoming or active
     */
    data class BookingNewHomePage(
        val booking: Booking,
        val currentLocation: LatLng? = null,
        val isUpcomingBooking: Boolean
    ) : BookingState()

    /**
     * Fleet booking only
     */
    data class ActiveFenbeRoBooking(
        val activeBooking: Booking,
        val currentLocation: LatLng? = null
    ) : BookingState()

    /**
     * There are nearby drive-ups
     */
    data class NearbyDriveUps(
        val user: User?,
        val nearbyDriveUps: List<DriveUpSearchResult>
    ) : BookingState()
}
