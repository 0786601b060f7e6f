package app.maps

import android.content.Context
import android.location.Geocoder
import api.consumer.JpApi
import app.places.LocationType
import com.google.android.gms.maps.model.LatLng
import com.soldevex.domain.place.PlaceItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Map data the search screen asks for: walking times from a destination to the result listings
 * (the API's walking routes) and the place at a map point (reverse geocoding).
 */
class MapsDataRepository(
    private val context: Context,
    private val jpApi: JpApi,
) {
    /**
     * Walking time in seconds from [destination] to each listing, keyed by listing id. The
     * destination goes out as "latitude,longitude", the ids as listing_ids[0], listing_ids[1] ...
     * Listings the API has no time for are left out.
     */
    suspend fun getWalkingTimes(destination: LatLng, listingIds: List<Int>): Map<Int, Double> {
        val origin = "${destination.latitude},${destination.longitude}"
        val params = listingIds.mapIndexed { index, id -> "listing_ids[$index]" to id }.toMap()
        val times = jpApi.getWalkingRoutes(origin, params).data
        return times.mapNotNull { walking -> walking.time?.let { walking.listingId to it } }.toMap()
    }

    /**
     * The map point as a map-location place described by the first address found there; without
     * an address the place has no description.
     */
    suspend fun reverseGeocode(latLng: LatLng): PlaceItem {
        val address = withContext(Dispatchers.IO) {
            runCatching {
                @Suppress("DEPRECATION")
                Geocoder(context).getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()
            }.getOrNull()
        }
        return PlaceItem(
            type = LocationType.MAP_LOCATION,
            description = address?.getAddressLine(0),
            latLng = latLng,
            countryCode = address?.countryCode,
        )
    }
}
