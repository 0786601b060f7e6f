/*
 * Holds the inputs for the landing screen (user, sessions, bookings, nearby drive-ups, location
 * and flags) and turns them into one BookingState by a fixed priority. The getter checks an active
 * start/stop session first, then an active booking, then active nearby drive-ups, then an upcoming
 * booking. If none of these applies, it falls back to a standard state built from the first past
 * booking. Bookings flagged isExclusiveEvSpace map to ActiveFenbeRoBooking; others depend on
 * isNewHomePage.
 */
package app.providers2

import app.booking3.isExclusiveEvSpace
import app.driveup.DriveUpSearchResult
import bookings.model.LightBooking
import checkout2.LandingBannerMessage
import bookings.session.ActiveStartStopSession
import com.google.android.gms.maps.model.LatLng
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/**
 * Being a data class, equals, hashCode and copy cover every constructor parameter, the
 * landing-screen fields included.
 */
data class LandingActionModel(
    var user: User? = null,
    val nearbyDriveUps: List<DriveUpSearchResult> = emptyList(),
    val activeStartStopSession: ActiveStartStopSession? = null,
    val activeBooking: Booking? = null,
    val upcomingBooking: Booking? = null,
    val pastBookings: List<LightBooking> = emptyList(),
    val currentLocation: LatLng? = null,
    val isNewHomePage: Boolean = false,
    val isUserInUS: Boolean = false,
    // The landing screen's state (LandingViewModel): search-bar flag, background-location prompt,
    // nearby drive-up results, the most recent booking and the flag-driven banners.
    val hideSearchBar: Boolean = false,
    val shouldShowBackgroundPermissionView: Boolean = false,
    val driveUpResults: List<DriveUpSearchResult>? = null,
    val recentBooking: LightBooking? = null,
    val landingBanners: List<LandingBannerMessage>? = null,
    // The home view model's landing state: whether the search bar is hidden at first, and whether
    // background location is allowed.
    val hasInitial: Boolean = false,
    val allowBackgroundLocation: Boolean = false,
) {
    /**
     * The getter has no backing field, so the state is recomputed on every read from the current
     * values, including the mutable user.
     */
    val landingActionsState: BookingState
        get() {
            return when {
                // A session outranks everything else: a session together with an active booking
                // still yields ActiveStartStopBooking.
                activeStartStopSession != null -> BookingState.ActiveStartStopBooking(activeStartStopSession)
                activeBooking != null -> if (activeBooking.isExclusiveEvSpace) {
                    BookingState.ActiveFenbeRoBooking(activeBooking = activeBooking, currentLocation = currentLocation)
                } else {
                    // isNewHomePage only changes the state for non-exclusive bookings; exclusive
                    // ones get ActiveFenbeRoBooking either way.
                    if (isNewHomePage) {
                        BookingState.BookingNewHomePage(
                            booking = activeBooking,
                            currentLocation = currentLocation,
                            isUpcomingBooking = false
                        )
                    } else {
                        BookingState.ActiveBooking(activeBooking = activeBooking, currentLocation = currentLocation)
                    }
                }
                // The branch is picked only when at least one drive-up result is active, so inactive
                // results alone do not outrank an upcoming booking.
                nearbyDriveUps.any { it.isActive } -> BookingState.NearbyDriveUps(
                    user = user,
                    nearbyDriveUps = nearbyDriveUps.filter { it.isActive }
                )
                // This branch is reached only with no session, no active booking and no active
                // drive-up, so an upcoming booking plus one active drive-up yields NearbyDriveUps.
                upcomingBooking != null -> if (upcomingBooking.isExclusiveEvSpace) {
                    // An exclusive upcoming booking goes into the same state and parameter as an
                    // active one.
                    BookingState.ActiveFenbeRoBooking(activeBooking = upcomingBooking, currentLocation = currentLocation)
                } else {
                    if (isNewHomePage) {
                        // isUpcomingBooking = true is all that separates this call from the
                        // active-booking call.
                        BookingState.BookingNewHomePage(
                            booking = upcomingBooking,
                            currentLocation = currentLocation,
                            isUpcomingBooking = true
                        )
                    } else {
                        BookingState.UpcomingBooking(upcomingBooking = upcomingBooking, currentLocation = currentLocation)
                    }
                }
                else -> BookingState.Standard(user, pastBookings.firstOrNull(), isUserInUS)
            }
        }
}
