/*
 * Holds a conversation id and a url, and the generated equality compares both.
 */
package app.events.details

data class ConversationExtensionDisplayedDetails(val conversationId: String, val url: String)
