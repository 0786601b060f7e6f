package message

/**
 * Whether a conversation is still open for messages, as its realtime update events tell.
 */
enum class ConversationStatus(val value: String) {
    ACTIVE("active"),
    INACTIVE("inactive"),
}
