/*
 * Serializable layout settings; closeOnComplete stays null when omitted, distinct from false.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class LayoutSettings(
    val closeOnComplete: Boolean? = null
)
