/*
 * Serializable fade-in transition settings, a single required integer duration field.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.FadeInTransitionSettings")
data class FadeInTransitionSettings(
    val duration: Int
)
