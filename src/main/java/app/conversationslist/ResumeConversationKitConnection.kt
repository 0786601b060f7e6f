package app.conversationslist

/**
 * Resumes the ConversationKit connection.
 */
suspend fun ConversationsListViewModel.resumeConversationKitConnection() {
    // This only delegates and changes no list state.
    conversationKit.resumeConnection()
}
