/*
 * Serializable record pairing a listing, serialized as listing_id, with a nullable walking time.
 */
package parking.search.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalkingTime(
    @SerialName(value = "listing_id")
    val listingId: Int,
    val time: Double?,
)
