package app.model

import kotlinx.serialization.Serializable

/**
 * One page of the user's conversations, keyed app users alongside.
 */
@Serializable
data class ConversationsResponseDto(
    val conversations: List<ConversationDto> = emptyList(),
    val conversationsPagination: ConversationsPaginationDto = ConversationsPaginationDto(),
    val appUsers: Map<String, AppUserDto> = emptyMap(),
)
