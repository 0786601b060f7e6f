package app.conversationslist

/** Where the user's request for a new conversation stands. */
enum class CreateConversationState { IDLE, LOADING, SUCCESS, FAILED }
