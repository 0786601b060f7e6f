/*
 * Serializable promotion with an optional reference and optional total, either of which may be
 * null.
 */
package checkout.model2

import kotlinx.serialization.Serializable

@Serializable
data class ListingPromotion(
    val reference: String?,
    val total: Double?,
)
