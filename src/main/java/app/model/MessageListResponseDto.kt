package app.model

import kotlinx.serialization.Serializable

/**
 * Messages older than the `before` time asked for, oldest first.
 */
@Serializable
data class MessageListResponseDto(
    val messages: List<MessageDto> = emptyList(),
    val hasPrevious: Boolean = false,
)
