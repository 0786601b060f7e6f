/*
 * Holds optional own close button styles, defaulting to null when input omits them.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CloseButtonTransitions")
data class CloseButtonTransitions(
    val own: CloseButtonStyles? = null,
)
