/*
 * Serializable holder for optional image styles; a missing field decodes as null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class DataImageTransitions(
    val own: DataImageStyles? = null
)
