/*
 * Holds one serializable search-history entry: a named location, its coordinates, an optional
 * place id and the search times.
 */
package app.searchhistory

import com.soldevex.feature.searchparking.data.model.SearchTimes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps serialized data tied to that string rather than to this class's
 * package.
 */
@Serializable
@SerialName("com.soldevex.data.model.searchhistory.SearchHistory")
data class SearchHistory(
    val locationName: String,
    val latitude: Double,
    val longitude: Double,
    val placeId: String? = null,
    val searchTimes: SearchTimes
) {
    /**
     * This getter has no backing field, so it is not serialized and is read again from searchTimes
     * each time.
     */
    val startTimeMillis: Long
        get() = searchTimes.start.millis
}
