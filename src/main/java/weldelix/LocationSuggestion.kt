package weldelix

import bookings.model.LightBooking
import com.google.android.gms.maps.model.LatLng

/**
 * One entry the search screen offers: a listing the user booked on demand before, or the user's
 * own position once location access is granted.
 */
sealed interface LocationSuggestion {
    data class RecentBooking(val booking: LightBooking) : LocationSuggestion

    data class CurrentLocation(val latLng: LatLng) : LocationSuggestion
}
