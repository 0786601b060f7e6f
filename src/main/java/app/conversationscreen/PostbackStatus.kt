package app.conversationscreen

/**
 * Outcome of a postback button's message, kept by the screen state per postback.
 */
enum class PostbackStatus {
    SUCCESS,
    FAILED,
}
