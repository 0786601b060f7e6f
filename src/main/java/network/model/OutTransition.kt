/*
 * Sealed, polymorphically serialized exit transitions, each subclass picked by its serial name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class OutTransition {

    companion object {

    }

    /**
     * Chosen when the serialized type discriminator reads FadeOut.
     */
    @Serializable
    @SerialName("FadeOut")
    data class FadeOut(val settings: FadeOutTransitionSettings) : OutTransition() {
        companion object {

        }
    }
}
