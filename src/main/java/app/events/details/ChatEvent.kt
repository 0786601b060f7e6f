package app.events.details

import lanrenor.ConnectionStatus

/**
 * Being sealed and internal, every subtype lives in this module, so a when expression over a
 * ChatEvent with no else branch must list all of them and stops compiling when a new subtype is
 * added until it handles it. Each subtype is a data class, so two events with equal fields compare
 * equal and hash alike.
 */
internal sealed class ChatEvent {
    /**
     * This subtype, ConversationAdded, ConnectionStatusChanged and SendMessageFailed carry no id
     * or timestamp, so code that reads those fields must first branch on the subtype.
     */
    data class AuthenticationFailed(
        val error: Throwable,
    ) : ChatEvent()

    data class ConversationAdded(
        val conversationId: String,
    ) : ChatEvent()

    data class ConnectionStatusChanged(
        val connectionStatus: ConnectionStatus,
    ) : ChatEvent()

    /**
     * The change details and currentUnreadCount both take part in equals, so two updates with the
     * same count but different details are distinct events.
     */
    data class UnreadMessageCountChanged(
        val id: String,
        val timestamp: Long,
        val data: ConversationUnreadCountChange,
        val currentUnreadCount: Int,
    ) : ChatEvent()

    /**
     * Equality compares messages element by element, and an empty list is accepted.
     */
    data class MessagesShown(
        val id: String,
        val conversationId: String,
        val timestamp: Long,
        val messages: List<ZendeskMessage>,
    ) : ChatEvent()

    data class ProactiveMessageDisplayed(
        val id: String,
        val timestamp: Long,
        val data: ProactiveMessageDisplayedDetails,
    ) : ChatEvent()

    data class ProactiveMessageClicked(
        val id: String,
        val timestamp: Long,
        val data: ProactiveMessageClickedDetails,
    ) : ChatEvent()

    /**
     * The Throwable is named cause here but error in AuthenticationFailed, so code handling both
     * failures reads different property names.
     */
    data class SendMessageFailed(
        val cause: Throwable,
    ) : ChatEvent()

    data class MessagingOpened(
        val id: String,
        val timestamp: Long,
    ) : ChatEvent()

    data class MessagingClosed(
        val id: String,
        val timestamp: Long,
    ) : ChatEvent()

    data class ConversationStarted(
        val id: String,
        val conversationId: String,
        val timestamp: Long,
    ) : ChatEvent()

    /**
     * conversationId is nullable only in this subtype, so consumers must handle the case where no
     * conversation is given.
     */
    data class ConversationOpened(
        val id: String,
        val conversationId: String?,
        val timestamp: Long,
    ) : ChatEvent()

    data class NewConversationButtonClicked(
        val id: String,
        val timestamp: Long,
        val data: NewConversationButtonClickedDetails,
    ) : ChatEvent()

    data class ConversationWithAgentRequested(
        val id: String,
        val timestamp: Long,
        val data: ConversationWithAgentRequestedDetails,
    ) : ChatEvent()

    data class ConversationServedByAgent(
        val id: String,
        val timestamp: Long,
        val data: ConversationServedByAgentDetails,
    ) : ChatEvent()

    data class ConversationAgentAssigned(
        val id: String,
        val timestamp: Long,
        val data: ConversationAgentAssignedDetails,
    ) : ChatEvent()

    data class ConversationExtensionDisplayed(
        val id: String,
        val timestamp: Long,
        val data: ConversationExtensionDisplayedDetails,
    ) : ChatEvent()

    data class ConversationExtensionOpened(
        val id: String,
        val timestamp: Long,
        val data: ConversationExtensionOpenedDetails,
    ) : ChatEvent()

    data class ArticleBrowserClicked(
        val id: String,
        val timestamp: Long,
        val data: ArticleBrowserClickedDetails,
    ) : ChatEvent()

    data class ArticleClicked(
        val id: String,
        val timestamp: Long,
        val data: ArticleClickedDetails,
    ) : ChatEvent()

    data class PostbackButtonClicked(
        val id: String,
        val timestamp: Long,
        val data: PostbackButtonClickedDetails,
    ) : ChatEvent()

    data class NotificationDisplayed(
        val id: String,
        val timestamp: Long,
        val data: NotificationDisplayedDetails,
    ) : ChatEvent()

    /**
     * Like the other timestamped events, timestamp is a bare Long with no unit fixed here, so
     * ordering events by it relies on every producer using the same unit.
     */
    data class NotificationOpened(
        val id: String,
        val timestamp: Long,
        val data: NotificationOpenedDetails,
    ) : ChatEvent()
}
