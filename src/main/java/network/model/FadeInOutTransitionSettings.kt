/*
 * Serializable fade-in-out transition settings holding one required integer duration.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.FadeInOutTransitionSettings")
data class FadeInOutTransitionSettings(
    val duration: Int
)
