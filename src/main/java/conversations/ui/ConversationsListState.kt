/*
 * Builds updated copies of a ConversationsListScreenState, with each helper changing only the
 * fields it takes and keeping every other field as it was.
 */
package conversations.ui

import analytics.model.ConversationEntry
import analytics.model.ConversationEntry.LoadMoreStatus
import app.conversationslist.ConversationsListScreenState
import app.conversationslist.ConversationsListState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Replaces only the conversations list; the layout state, refreshing flag, count and load more
 * status are kept.
 */
internal fun withConversations(
    conversationsListScreenState: ConversationsListScreenState,
    conversationsList: ImmutableList<ConversationEntry>
) = conversationsListScreenState.copy(conversations = conversationsList)

/**
 * Always resets loadMoreStatus to NONE, so a load more entry has to be added again afterwards, and
 * totalCount becomes zero when the caller leaves it out.
 */
internal fun withListAndState(
    conversationsListScreenState: ConversationsListScreenState,
    conversationsListState: ConversationsListState,
    conversationsList: List<ConversationEntry>,
    isRefreshing: Boolean,
    totalCount: Int = 0,
) = conversationsListScreenState.run {
    // The given list state is stored in layoutType.
    conversationsListScreenState.copy(
        conversations = conversationsList.toImmutableList(),
        layoutType = conversationsListState,
        isRefreshing = isRefreshing,
        totalCount = totalCount,
        loadMoreStatus = LoadMoreStatus.NONE
    )
}

/**
 * Delegates to withConversationsListState, so both change only layoutType.
 */
internal fun withState(
    conversationsListScreenState: ConversationsListScreenState,
    conversationsListState: ConversationsListState
) = withConversationsListState(conversationsListScreenState, conversationsListState)

internal fun withConversationsListState(
    conversationsListScreenState: ConversationsListScreenState,
    conversationsListState: ConversationsListState
) = conversationsListScreenState.copy(layoutType = conversationsListState)
