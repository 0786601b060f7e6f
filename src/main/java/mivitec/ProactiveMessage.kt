/*
 * Holds one message decoded from a JWT payload, pairing its author with its content.
 */
package mivitec

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.jwt.ProactiveMessage")
data class ProactiveMessage(val author: ProactiveMessageAuthor, val content: ProactiveMessageContent)
