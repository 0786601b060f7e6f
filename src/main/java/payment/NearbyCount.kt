/*
 * Holds a count read from the JSON key total_count.
 */
package payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NearbyCount(
    @SerialName(value = "total_count")
    val totalCount: Int
)
