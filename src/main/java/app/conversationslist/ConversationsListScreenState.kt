package app.conversationslist

import analytics.model.ConversationEntry
import analytics.model.ConversationEntry.LoadMoreStatus
import app.messaging5.MessagingTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Everything the conversations list screen renders. The texts and flags come from the messaging
 * settings; the list and its paging from the conversations loaded so far.
 */
data class ConversationsListScreenState(
    val title: String,
    val subtitle: String,
    val emptyText: String,
    val showHeader: Boolean,
    val whatsNewEnabled: Boolean,
    val layoutType: ConversationsListState = ConversationsListState.LOADING,
    val conversations: ImmutableList<ConversationEntry> = persistentListOf(),
    val createConversationState: CreateConversationState = CreateConversationState.IDLE,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.NONE,
    val hasMore: Boolean = false,
    val pageNumber: Int = 0,
    val isRefreshing: Boolean = false,
    val totalCount: Int = 0,
    /** A message shown above the list until the user dismisses it. */
    val banner: String? = null,
    /** The colours of the rows; [MessagingTheme.EMPTY] until the screen resolves the theme. */
    val messagingTheme: MessagingTheme = MessagingTheme.EMPTY,
)
