/*
 * Serializable record of three required strings; decoding fails if any is missing.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPlacementContext(
    val roktTagId: String,
    val pageInstanceGuid: String,
    val token: String,
)
