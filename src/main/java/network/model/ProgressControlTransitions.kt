/*
 * Serializable holder for one optional ProgressControlStyle, which is null when the payload leaves
 * it out.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ProgressControlTransitions")
data class ProgressControlTransitions(
    val own: ProgressControlStyle? = null
)
