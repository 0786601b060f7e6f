/*
 * Holds the trigger thumb's optional icon string, null when the JSON omits it.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlideStateTriggerThumb(
    @SerialName("icon") val icon: String? = null
)
