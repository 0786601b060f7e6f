/*
 * Bundles an agent's display name, id and message source with a conversation id, all immutable.
 */
package app.events.details

data class ConversationServedByAgentDetails(
    val agentDisplayName: String,
    val agentId: String,
    val agentMessageSource: AgentMessageSource,
    val conversationId: String
)
