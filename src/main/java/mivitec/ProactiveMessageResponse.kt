/*
 * The top-level model deserialized from a JWT payload, holding the campaign and its ordered list
 * of messages.
 */
package mivitec

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.jwt.ProactiveMessageResponse")
data class ProactiveMessageResponse(val campaign: ProactiveMessageCampaign, val messages: List<ProactiveMessage>)
