package message

import java.util.Date

/**
 * A conversation of the user, with the messages this client holds of it (oldest first).
 */
data class Conversation(
    val id: String,
    val displayName: String?,
    val isDefault: Boolean,
    val status: ConversationStatus = ConversationStatus.ACTIVE,
    val lastUpdated: Date?,
    val unreadCount: Int = 0,
    val messages: List<Message> = emptyList(),
    val hasPreviousMessages: Boolean = false,
    val metadata: Map<String, Any?>? = null,
    /** The title the conversation was given, if any. */
    val title: String? = null,
    /** The user's own participant record (its unread count), when the server sent it. */
    val interstitial: InterstitialSerializerHolder? = null,
)
