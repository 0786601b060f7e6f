package chat.analytics

/** The conversations list's own analytics events (ChatEventReporter sends them). */
sealed class AnalyticsEvent(action: String, label: String) :
    ButtonMapper(category = "conversations_list", action = action, label = label) {

    /** The user asked for a new conversation (sent before the answer arrives). */
    object NewConversationRequested : AnalyticsEvent("new_conversation", "requested")

    /** The new conversation was created. */
    object NewConversationCreated : AnalyticsEvent("new_conversation", "created")

    /** The user left the conversations list. */
    object ConversationsListClosed : AnalyticsEvent("close", "conversations_list")
}
