package message

import java.util.Date

/**
 * An activity in a conversation: someone typing, reading, or a routing change. type and role are
 * null when the server sent a kind this client does not know.
 */
data class ActivityEvent(
    val conversationId: String,
    val type: ActivityData?,
    val authorId: String?,
    val name: String?,
    val avatarUrl: String?,
    val role: AuthorRole?,
    val timestamp: Date?,
    val author: String?,
    val unreadCount: Long,
    val lastSeen: Long,
)
