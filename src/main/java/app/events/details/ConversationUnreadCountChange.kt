/*
 * Carries a total unread count next to one conversation's own unread count, both as Int.
 */
package app.events.details

data class ConversationUnreadCountChange(
    val totalUnreadMessagesCount: Int,
    val conversationId: String,
    val unreadCountInConversation: Int
)
