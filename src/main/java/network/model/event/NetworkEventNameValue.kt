/*
 * Serializable name/value string pair, the element type of event attributes and metadata.
 */
package network.model.event

import kotlinx.serialization.Serializable

@Serializable
data class NetworkEventNameValue(
    val name: String,
    val value: String
)
