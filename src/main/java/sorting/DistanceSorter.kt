package sorting

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.soldevex.domain.place.PlaceItem

/**
 * Orders places by their distance from [origin]; places without coordinates go last. [direction]
 * 1 puts the nearest first, -1 the farthest. Without an origin the order is left as it is.
 */
class DistanceSorter(private val direction: Int) : Comparator<PlaceItem> {
    var origin: LatLng? = null

    override fun compare(first: PlaceItem, second: PlaceItem): Int {
        val from = origin ?: return 0
        val firstDistance = first.latLng?.let { distance(from, it) }
        val secondDistance = second.latLng?.let { distance(from, it) }
        return when {
            firstDistance == null && secondDistance == null -> 0
            firstDistance == null -> 1
            secondDistance == null -> -1
            else -> direction * firstDistance.compareTo(secondDistance)
        }
    }

    private fun distance(from: LatLng, to: LatLng): Float {
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0]
    }
}
