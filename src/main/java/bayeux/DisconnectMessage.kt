/*
 * Disconnect request that carries only its optional ext and id fields.
 */
package bayeux

data class DisconnectMessage(
    val optionalFields: BayeuxOptionalFields = BayeuxOptionalFields()
) : BayeuxMessage
