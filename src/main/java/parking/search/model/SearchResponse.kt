package parking.search.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "data" fills parkingSearchResult. The meta value may be null but must be present.
 */
@Serializable
data class SearchResponse(
    @SerialName(value = "data")
    val parkingSearchResult: List<ParkingSearchResult>,
    val meta: ParkingSearchMeta?,
)

/** The response's results, under the plural name the search view model reads. */
val SearchResponse.parkingSearchResults: List<ParkingSearchResult>
    get() = parkingSearchResult
