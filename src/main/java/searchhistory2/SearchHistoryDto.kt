/*
 * Holds one saved search: a place name, its coordinates, an optional place id and its search
 * times, with snake_case keys for multi-word fields.
 */
package searchhistory2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.database.searchhistory.SearchHistoryDto")
data class SearchHistoryDto(
    @SerialName("location_name") val locationName: String,
    val latitude: Double,
    val longitude: Double,
    @SerialName("place_id") val placeId: String? = null,
    @SerialName("search_times") val searchTimes: SearchTimesDto,
) {
    companion object;
}
