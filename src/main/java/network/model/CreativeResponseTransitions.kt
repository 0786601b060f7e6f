/*
 * Serializable holder for one optional styles object, null when absent from input.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class CreativeResponseTransitions(
	val own: CreativeResponseStyles? = null
)
