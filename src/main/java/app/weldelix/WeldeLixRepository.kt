/*
 * Wraps callback-based booking, listing and search repositories in coroutine APIs: two suspend
 * lookups and a flow of recent bookings that BookingsResultHandler filters and caps.
 */
package app.weldelix

import app.booking.flow.BookingRepository
import app.listing.data.ListingData
import app.listing.suspend.ListingRepository
import bookings.model.LightBooking
import com.google.android.gms.maps.model.LatLng
import com.soldevex.data.model.getValue
import repository.DriveUpSearcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.AppLogger
import kotlin.coroutines.suspendCoroutine

class WeldeLixRepository (
    private val bookingRepository: BookingRepository,
    private val listingRepository: ListingRepository,
    private val driveUpRepository: DriveUpSearcher
) {
    suspend fun getNearbyLocations(coordinates: LatLng, radius: Int) = suspendCoroutine<List<Any>> {
        // A search error resumes this call with that exception, and a null result resumes it with
        // an empty list.
        driveUpRepository.searchDriveUps(null, coordinates, radius, false, "get_nearby_locations", callback = ResumeListCallback(it))
    }

    // Emits the recently booked on-demand bookings until the collector stops.
    fun getRecentlyBookedOnDemandItems(): Flow<List<LightBooking>> = callbackFlow {
        // An error closes the flow with that error; otherwise the bookings, at most three and
        // empty for null, are sent.
        val onResult: (List<LightBooking>?, Throwable?) -> Unit = { bookings, error ->
            if (error != null) close(error) else trySend(bookings.orEmpty())
        }
        bookingRepository.fetchRecentBookings(false, callback = BookingsResultHandler(onResult))
        // Keeps the flow open after the result until the collector cancels, with nothing to
        // unregister.
        awaitClose { }
    }

    suspend fun getOnDemandListing(listingId: String): ListingData? {
        // A non-numeric id such as "abc" is logged and returns null before any listing lookup.
        val id = listingId.toIntOrNull() ?: run {
            AppLogger.log("OnDemand Listing ID couldn't be converted to Int")
            return null
        }

        return listingRepository.getListing(id).getValue()?.let { ListingData(it) }
    }
}
