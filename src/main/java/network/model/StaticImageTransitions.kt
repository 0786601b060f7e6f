/*
 * Holds optional own static image styles, defaulting to null when input omits them.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticImageTransitions")
data class StaticImageTransitions(
    val own: StaticImageStyles? = null,
)
