package app.events.details

/**
 * Where the message of the agent serving a conversation came from. No code of the app builds a
 * ConversationServedByAgentDetails, so no source value is known; none is listed.
 */
enum class AgentMessageSource
