/*
 * Wraps one messageId string; the SerialName annotation fixes its serialized type name.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.UploadFileResponseDto")
data class UploadFileResponseDto(
    val messageId: String
)
