/*
 * Carries one event with its session, token and GUID identifiers; objectData defaults to null, and
 * the attribute and metadata lists default to empty.
 */
package network.model.event

import kotlinx.serialization.Serializable

@Serializable
data class NetworkEventRequest(
    val sessionId: String,
    val eventType: NetworkEventType,
    val parentGuid: String,
    val token: String,
    val pageInstanceGuid: String,
    val instanceGuid: String,
    val objectData: NetworkObjectData? = null,
    val attributes: List<NetworkEventNameValue> = listOf(),
    val metadata: List<NetworkEventNameValue> = listOf()
)
