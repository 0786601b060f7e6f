/*
 * Serializable fade-out settings holding one required integer duration; decoding fails when it is
 * missing.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.FadeOutTransitionSettings")
data class FadeOutTransitionSettings(val duration: Int) {
    companion object
}
