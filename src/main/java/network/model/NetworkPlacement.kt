/*
 * Carries one placement's ids, layout codes, target selector, string settings and slots as a
 * kotlinx.serialization data class.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded data names this type by its serial name, not its package.
 */
@Serializable
@SerialName("com.raltetia.network.model.NetworkPlacement")
data class NetworkPlacement(
    val id: String,
    val instanceGuid: String,
    val token: String,
    val placementLayoutCode: LayoutCode?,
    val offerLayoutCode: String,
    val targetElementSelector: String,
    val placementConfigurables: Map<String, String>,
    val slots: List<NetworkSlot>,
) {

    companion object
}
