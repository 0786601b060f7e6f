/*
 * Has the same fields as the displayed variant, but as a separate class it never equals one of
 * those.
 */
package app.events.details

data class ConversationExtensionOpenedDetails(val conversationId: String, val url: String)
