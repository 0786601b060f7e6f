/*
 * Carries the text body of a decoded message as its single string field.
 */
package mivitec

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.jwt.ProactiveMessageContent")
data class ProactiveMessageContent(val text: String)
