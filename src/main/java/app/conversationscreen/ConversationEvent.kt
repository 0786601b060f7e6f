/*
 * Defines the closed set of conversation-screen events: opening a file attachment with its MIME
 * type, launching a conversation extension from a URL, and starting or stopping polling.
 */
package app.conversationscreen

import analytics.model.SourceType
import analytics.model.ViewSizeMode
import java.io.File

/**
 * Ereignisse des Konversationsbildschirms
 */
sealed interface ConversationEvent {
    data class OpenFileAttachment(val file: File, val mimeType: String) : ConversationEvent
    data class LaunchConversationExtension(
        val url: String,
        val size: ViewSizeMode,
        val conversationId: String,
        val sourceType: SourceType
    ) : ConversationEvent
    data object StartPolling : ConversationEvent
    data object StopPolling: ConversationEvent
}
