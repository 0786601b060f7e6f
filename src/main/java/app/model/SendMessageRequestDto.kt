package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class SendMessageRequestDto(
    val author: AuthorDto,
    val message: MessageContentDto,
)

/**
 * The content of an outgoing message: "text" with its text, or another type with a payload.
 */
@Serializable
data class MessageContentDto(
    val type: String = "text",
    val text: String? = null,
    val payload: String? = null,
    val metadata: JsonObject? = null,
)

@Serializable
data class SendMessageResponseDto(
    val messages: List<MessageDto> = emptyList(),
)
