package app.conversationscreen

/**
 * The conversation screen's loading status; IDLE before any load.
 */
enum class ConversationStatus {
    IDLE,
}
