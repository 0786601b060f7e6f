package app.domain

import message.Conversation

/** One page of the user's conversations, and whether the server holds more after it. */
data class ConversationPage(
    val conversations: List<Conversation>,
    val hasMore: Boolean,
)
