package app.conversationslist

/** One-off events the view model sends the conversations list screen. */
sealed class ConversationsListChannelEvents {
    /** The list changed: redraw it. */
    object Refresh : ConversationsListChannelEvents()

    /** Open the conversation with this id. */
    data class OpenConversation(val conversationId: String) : ConversationsListChannelEvents()
}
