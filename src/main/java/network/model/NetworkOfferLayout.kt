/*
 * Serializable pairing of campaign and creative ids with a layout, all required when decoding.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOfferLayout(
    val campaignId: String,
    val creativeId: String,
    val creative: LayoutDto
)
