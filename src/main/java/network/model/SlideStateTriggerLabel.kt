package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The text shown on the slide track, if any.
 */
@Serializable
data class SlideStateTriggerLabel(
    @SerialName("text") val text: String? = null
)
