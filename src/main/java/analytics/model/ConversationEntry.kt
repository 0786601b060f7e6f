package analytics.model

import java.util.Date

/**
 * One row of the conversations list: a conversation, or the "load more" row that ends a list with
 * more pages.
 */
sealed class ConversationEntry {
    abstract val id: String

    /** When the row's latest message was sent; none for the load-more row. */
    open val timestamp: Date? get() = null

    /** A conversation row; its colours come from the messaging theme. */
    data class ConversationItem(
        override val id: String,
        val date: Date,
        val dateTimeStamp: String,
        val unreadMessagesCount: Int,
        val participantName: String,
        val conversationTitle: String,
        val participantAvatarUrl: String,
        val lastMessage: String,
        val generatedLastMessage: String?,
        val unreadMessagesCountBackgroundColor: Int,
        val unreadMessagesCountTextColor: Int,
        val lastMessageTextColor: Int,
        val conversationTitleTextColor: Int,
        val conversationParticipantsTextColor: Int,
        val dateTimestampTextColor: Int,
        val conversationCellDividerColor: Int,
        val accessibilityTitle: String,
    ) : ConversationEntry() {
        override val timestamp: Date get() = date
    }

    /** The "load more" row, with the state of the page it loads. */
    data class ConversationEventSelection(
        override val id: String,
        val messageText: String,
        val textColor: Int,
        val toggleItemSelectedColor: Int,
        val loadMoreStatus: LoadMoreStatus,
    ) : ConversationEntry()

    /** Where loading the next page stands: not asked, under way, or failed. */
    enum class LoadMoreStatus { NONE, LOADING, FAILED }

    companion object {
        /** The id of the "load more" row (no conversation has it). */
        const val LOAD_MORE_ID = "load_more"
    }
}
