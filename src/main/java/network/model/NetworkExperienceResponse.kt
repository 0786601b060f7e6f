/*
 * Describes a decoded experience response whose page, placements and plugins may be absent and
 * then default to null.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * experienceTypeHeader is skipped by serialization and, as a var, can be set after construction.
 */
@Serializable
@SerialName("com.raltetia.network.model.NetworkExperienceResponse")
data class NetworkExperienceResponse(
    val sessionId: String,
    val token: String,
    val placementContext: NetworkPlacementContext,
    val page: NetworkPage? = null,
    val placements: List<NetworkPlacement>? = null,
    val plugins: List<NetworkPluginContainer>? = null,
    @Transient
    var experienceTypeHeader: String? = null,
)
