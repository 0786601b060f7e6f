/*
 * Serializable spacing settings in which padding, margin and offset are each an optional raw
 * string that defaults to null.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.SpacingStylingProperties")
data class SpacingStylingProperties(
    val padding: String? = null,
    val margin: String? = null,
    val offset: String? = null,
)
