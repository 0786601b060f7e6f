package app.events.details

/**
 * Where the user asked for a new conversation; the conversations list is the one place the app
 * offers it.
 */
enum class NewConversationSource {
    CONVERSATION_LIST,
}
