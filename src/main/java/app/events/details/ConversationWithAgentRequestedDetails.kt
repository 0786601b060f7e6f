/*
 * Wraps a single conversation id string as an immutable value that compares by value.
 */
package app.events.details

data class ConversationWithAgentRequestedDetails(val conversationId: String)
