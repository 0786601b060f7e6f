/*
 * Serializable wrapper carrying one required icon name string.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkCreativeIcon(
	val name: String
)
