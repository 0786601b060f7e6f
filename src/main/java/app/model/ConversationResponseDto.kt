package app.model

import kotlinx.serialization.Serializable

/**
 * One conversation with its latest messages; `hasPrevious` tells that older messages can be paged
 * in with the messages endpoint.
 */
@Serializable
data class ConversationResponseDto(
    val conversation: ConversationDto,
    val messages: List<MessageDto> = emptyList(),
    val hasPrevious: Boolean = false,
)
