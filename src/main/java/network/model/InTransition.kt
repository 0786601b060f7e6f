/*
 * Declares a sealed, serializable set of in-transitions with one case, FadeIn, which carries its
 * settings and is matched by that serial name when decoded.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.InTransition")
sealed class InTransition {
    @SerialName("FadeIn")
    @Serializable
    data class FadeIn(
        val settings: FadeInTransitionSettings
    ) : InTransition()
}
