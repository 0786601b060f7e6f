package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so payloads that omit any transition still decode.
 */
@Serializable
@SerialName("com.raltetia.network.model.ProgressIndicatorTransitions")
data class ProgressIndicatorTransitions(
    val own: ProgressIndicatorStyles? = null,
    val indicator: TransitionModel? = null,
    val activeIndicator: TransitionModel? = null,
    val seenIndicator: TransitionModel? = null
)
