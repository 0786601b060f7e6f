/*
 * Wraps one conversation id, so two instances are equal exactly when their ids match.
 */
package app.events.details

data class ConversationAgentAssignedDetails(val conversationId: String)
