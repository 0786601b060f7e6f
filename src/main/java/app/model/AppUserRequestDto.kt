package app.model

import kotlinx.serialization.Serializable

/**
 * Creates an app user. With intent "conversation:start" the API opens a first conversation, built
 * from `conversation`, at once.
 */
@Serializable
data class AppUserRequestDto(
    val client: ClientDto,
    val intent: String,
    val userId: String? = null,
    val givenName: String? = null,
    val conversation: CreateConversationRequestDto? = null,
)

@Serializable
data class CreateConversationRequestDto(
    val type: String = "personal",
    val intent: String? = null,
    val client: ClientDto? = null,
    val displayName: String? = null,
    val messages: List<MessageContentDto>? = null,
    val metadata: kotlinx.serialization.json.JsonObject? = null,
)
