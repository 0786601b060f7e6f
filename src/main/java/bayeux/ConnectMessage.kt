/*
 * Connect request that lists the supported connection types and keeps separate optional fields for
 * the handshake and connect steps.
 */
package bayeux

data class ConnectMessage(
    val supportedConnectionTypes: List<String> = emptyList(),
    val handshakeOptionalFields: BayeuxOptionalFields = BayeuxOptionalFields(),
    val connectOptionalFields: BayeuxOptionalFields = BayeuxOptionalFields()
) : BayeuxMessage
