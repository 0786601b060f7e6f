/*
 * Carries the author's display name as the only field of a decoded message author.
 */
package mivitec

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.jwt.ProactiveMessageAuthor")
data class ProactiveMessageAuthor(val displayName: String)
