/*
 * Serializable wrapper with one optional styles field, which decodes to null when the input leaves
 * it out.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.GroupedDistributionTransitions")
data class GroupedDistributionTransitions(
    val own : GroupedDistributionStyles? = null
)
