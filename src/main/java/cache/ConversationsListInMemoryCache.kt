package cache

import analytics.model.ConversationEntry

/** The conversations list rows loaded so far, by conversation id, in the order they were added. */
class ConversationsListInMemoryCache {
    val conversations: MutableMap<String, ConversationEntry> = LinkedHashMap()

    /** Adds the entries, replacing any with the same id. */
    fun addConversations(entries: List<ConversationEntry>) {
        entries.forEach { conversations[it.id] = it }
    }
}
