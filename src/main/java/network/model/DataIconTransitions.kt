/*
 * Serializable holder whose single own style is optional and null when absent.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class DataIconTransitions(val own: DataIconStyles? = null)
