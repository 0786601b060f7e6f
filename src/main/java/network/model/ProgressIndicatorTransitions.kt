/*
 * Groups optional styles for a progress indicator and three indicator variants that share
 * IndicatorStyles; every field defaults to null, so input may omit any.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ProgressIndicatorTransitions")
data class ProgressIndicatorTransitions(
    val own: ProgressIndicatorStyles? = null,
    val indicator: IndicatorStyles? = null,
    val activeIndicator: IndicatorStyles? = null,
    val seenIndicator: IndicatorStyles? = null
)
