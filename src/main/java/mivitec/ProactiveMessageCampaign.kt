/*
 * Identifies the campaign that a decoded response belongs to, using only a string id.
 */
package mivitec

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.jwt.ProactiveMessageCampaign")
data class ProactiveMessageCampaign(val id: String)
