package network.model

import kotlinx.serialization.Serializable

/**
 * The page of an experiences response; its id tags the session that the page's placements open.
 */
@Serializable
data class NetworkPage(
    val pageId: String,
)
