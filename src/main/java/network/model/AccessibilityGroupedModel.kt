/*
 * Serializable generic wrapper that holds exactly one child of type T.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilityGroupedModel<T>(
	val child: T
)
