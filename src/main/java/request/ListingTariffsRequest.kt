/*
 * Serializable request body holding one listing id, sent under the JSON key listing_id.
 */
package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.data.model.request.ListingTariffsRequest")
data class ListingTariffsRequest(
    @SerialName("listing_id") val listingId: Int,
)
