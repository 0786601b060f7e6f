package app.conversationslist

/** What the conversations list screen asks its view model to do. */
sealed class ConversationsListAction {
    /** The user asked for a new conversation. */
    object CreateNewConversation : ConversationsListAction()

    /** The screen has handled the outcome of a new-conversation request. */
    object ResetCreateConversation : ConversationsListAction()

    /** The list reached its end: load the next page. */
    object ConversationsListActionClose : ConversationsListAction()

    /** The list was opened again: a failed page may be retried. */
    object ConversationsListActionOpen : ConversationsListAction()

    /** The user tapped retry on a failed list. */
    object ConversationsListEvent : ConversationsListAction()

    /** The banner was dismissed. */
    object Reset : ConversationsListAction()

    /** The screen is closing. */
    object TrackAnalytics : ConversationsListAction()
}
