/*
 * Serializable wrapper for a required list of toggle-button trigger state styling blocks.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ToggleButtonStateTriggerElements(
	val own: List<BasicStateStylingBlock<ToggleButtonStateTriggerStyle>>
)
