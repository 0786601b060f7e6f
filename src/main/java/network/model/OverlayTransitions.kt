/*
 * Pairs the overlay's own styles with its wrapper's; both are optional and default to null.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.OverlayTransitions")
data class OverlayTransitions(
    val own: OverlayStyles? = null,
    val wrapper: OverlayWrapperStyles? = null
)
