/*
 * String-valued event details; @Required makes decoding fail if isSupported is absent, despite its
 * default.
 */
package network.model.event

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class NetworkObjectData(
    val durationMs: String,
    @Required val isSupported: String = "true",
    val trigger: String,
    val browserType: String
)
