/*
 * Serializable offer pairing a campaign ID with its creative; both fields are required.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOffer(
    val campaignId: String,
    val creative: NetworkCreative,
)
