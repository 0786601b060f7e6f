/*
 * Ends a subscription to a channel, together with its optional ext and id fields.
 */
package bayeux

data class UnsubscribeMessage(
    val channel: String,
    val optionalFields: BayeuxOptionalFields
) : BayeuxMessage
