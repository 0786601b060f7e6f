package conversations.ui

import com.soldevex.jp.R

import analytics.model.ConversationEntry
import analytics.model.ConversationEntry.ConversationEventSelection
import analytics.model.ConversationEntry.ConversationItem
import analytics.model.ConversationEntry.LoadMoreStatus
import app.conversationslist.ConversationsListScreenState
import app.conversationslist.ConversationsListState
import app.conversationslist.CreateConversationState
import app.messaging5.MessagingTheme
import cache.ConversationsListInMemoryCache
import message.Conversation as ConversationEntity
import lanrenor.ConversationKit
import lanrenor.Result
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class ConversationsListRepository(
    val conversationKit: ConversationKit,
    val defaultDispatcher: CoroutineDispatcher,
    val mapper: ConversationLogEntryMapper,
    val conversationsListInMemoryCache: ConversationsListInMemoryCache,
) {

    /**
     * Maps the given conversation to a display entry on [defaultDispatcher] and merges it into the
     * conversations of [screenState].
     */
    suspend fun fetchConversations(
        appName: String,
        requester: ConversationEntity,
        screenState: ConversationsListScreenState,
        isRefreshing: Boolean = false,
        canRefresh: Boolean = false
    ): ConversationsListScreenState = withContext(defaultDispatcher) {
        val conversation = mapper.mapToConversationEntry(
            requester,
            screenState.messagingTheme
        )
        upsertConversations(conversation, screenState, screenState.conversations)
    }

    /**
     * Returns a copy of the given conversation with its unread count reset to zero.
     */
    fun resetUnreadCount(conversation: ConversationEntry?): ConversationItem =
        (conversation as ConversationItem).copy(unreadMessagesCount = 0)

    /**
     * This function updates the create conversation state (`success`, `loading`, or `failed`)
     * based on the input parameters and returns the updated [ConversationsListScreenState].
     */
    fun updateCreateConversationState(
        success: Boolean = false,
        fromButtonClick: Boolean = false,
        state: ConversationsListScreenState
    ): ConversationsListScreenState {
        // Order matters: success wins over fromButtonClick. With both false, including the
        // defaults, the result is FAILED.
        val createConversationState = when {
            success -> CreateConversationState.SUCCESS
            fromButtonClick -> CreateConversationState.LOADING
            else -> CreateConversationState.FAILED
        }
        return state.copy(createConversationState = createConversationState)
    }

    /**
     * Loads a single page of conversations from [ConversationKit].
     *
     * Mapping runs on [defaultDispatcher]; the in-memory cache is then replaced with the merged list.
     * A failed result marks the list as failed only while refreshing, an exception always does.
     */
    suspend fun loadConversationsPage(
        screenState: ConversationsListScreenState,
        isRefreshing: Boolean,
        page: Int
    ): ConversationsListScreenState {
        try {
            return when (val result = conversationKit.fetchConversationsPage(page = page)) {
                is Result.Success -> {
                    val conversationPage = result.value
                    val newConversations = conversationPage.conversations
                    // Only the mapping runs on defaultDispatcher; the cache update and sorting run
                    // in the caller's context.
                    val entries = withContext(defaultDispatcher) {
                        // Map each conversation to a ConversationEntry
                        newConversations.map { mapper.mapToConversationEntry(it, screenState.messagingTheme) }
                    }
                    // The load more entry is dropped before caching so it is never stored as a
                    // conversation. Because the cache is cleared first, the merged list becomes
                    // the whole cache.
                    replaceCachedConversations(removeLoadMoreEntry(screenState.conversations + entries))
                    // Newest conversations first
                    val allConversations = conversationsListInMemoryCache.conversations.toMap().values
                        .sortedByDescending { (it as? ConversationItem)?.timestamp }
                    withListAndState(
                        conversationsListScreenState = screenState,
                        conversationsListState = ConversationsListState.SUCCESS,
                        conversationsList = allConversations,
                        isRefreshing = isRefreshing,
                        totalCount = conversationsListInMemoryCache.conversations.toMap().values.size
                    )
                }

                is Result.Failure -> {
                    // Outside a refresh a failed fetch returns the state unchanged, so the list
                    // already shown stays as it was.
                    if (isRefreshing) {
                        withState(
                            conversationsListScreenState = screenState,
                            conversationsListState = ConversationsListState.FAILED_CONVERSATIONS
                        )
                    } else {
                        screenState
                    }
                }
            }
        } catch (ex: Exception) {
            // Rethrown so cancelling the calling coroutine still ends it instead of being reported
            // as a failed conversations list.
            if (ex is CancellationException) throw ex
            return withState(
                conversationsListScreenState = screenState,
                conversationsListState = ConversationsListState.FAILED_CONVERSATIONS
            )
        }
    }

    /**
     * Maps the given conversations on [defaultDispatcher], appends them to the conversations of
     * [screenState] without the load more entry, stores the result in the cache and returns the
     * cached conversations with the new refreshing flag and count.
     */
    suspend fun appendConversations(
        list: List<ConversationEntry>,
        screenState: ConversationsListScreenState,
        isRefreshing: Boolean
    ): ConversationsListScreenState {
        // Theming happens off the caller's context; the merge and cache writes below do not.
        val mappedConversations = withContext(defaultDispatcher) {
            list.map { mapper.formatEntryTimestamp(it, screenState.messagingTheme) }
        }
        // The load more entry is removed before appending, so it can never end up among the
        // conversations or in the cache.
        val combinedList = removeLoadMoreEntry(screenState.conversations + mappedConversations)

        conversationsListInMemoryCache.addConversations(combinedList)

        // The result is read back from the cache rather than from combinedList, so it shows what
        // the cache holds after the add.
        val cachedConversations = conversationsListInMemoryCache.conversations
        return screenState.copy(
            conversations = cachedConversations.toMap().values.toImmutableList(),
            isRefreshing = isRefreshing,
            totalCount = cachedConversations.toMap().size
        )
    }

    /**
     * Maps [list] on [defaultDispatcher] and stores the result in the cache. An empty result only
     * updates the conversations list state.
     */
    suspend fun refreshConversations(
        screenState: ConversationsListScreenState,
        conversationsListState: ConversationsListState,
        list: List<ConversationEntity>,
        isRefreshing: Boolean
    ): ConversationsListScreenState {
        return withContext(defaultDispatcher) {
            list.map { mapper.mapToConversationEntry(it, screenState.messagingTheme) }
        }
            .let { refreshList ->
                if (refreshList.isNotEmpty()) {
                    conversationsListInMemoryCache.addConversations(refreshList)
                    withListAndState(
                        conversationsListScreenState = screenState,
                        conversationsListState = conversationsListState,
                        conversationsList = refreshList,
                        isRefreshing = isRefreshing,
                    )
                } else {
                    withConversationsListState(
                        conversationsListScreenState = screenState,
                        conversationsListState = conversationsListState
                    )
                }
            }
    }

    fun withLoadMoreEntry(
        conversations: ImmutableList<ConversationEntry>,
        loadMoreStatus: LoadMoreStatus,
        messagingTheme: MessagingTheme,
    ): ImmutableList<ConversationEntry> {
        // Copy conversations into a mutable list so the original list is not mutated.
        val baseList = conversations.toMutableList()

        val loadMoreEntry = ConversationEventSelection(
            id = ConversationEntry.LOAD_MORE_ID,
            messageText = mapper.context.getString(R.string.pd_load_more_conversations),
            textColor = messagingTheme.onBackgroundColor,
            toggleItemSelectedColor = messagingTheme.primaryColor,
            loadMoreStatus = loadMoreStatus
        )

        // Check if the load more entry already exists in the list
        val existingEntryIndex =
            baseList.indexOfFirst { it.id == loadMoreEntry.id && it is ConversationEventSelection }
        // An existing load more entry keeps its position in the list; only its status is replaced.
        if (existingEntryIndex != -1 && baseList[existingEntryIndex] is ConversationEventSelection) {
            val oldEntry = baseList[existingEntryIndex] as ConversationEventSelection
            val newEntry = loadMoreEntry.copy(loadMoreStatus = loadMoreStatus)

            // Only update if the load more status has changed
            if (loadMoreStatus != oldEntry.loadMoreStatus) {
                return baseList
                    .map { entry ->
                        if (entry is ConversationEventSelection) {
                            entry.copy(loadMoreStatus = newEntry.loadMoreStatus)
                        } else {
                            entry
                        }
                    }.toImmutableList()
            }

            // No change needed, return immutable copy of original list
            return baseList.toImmutableList()
        }

        // NONE never adds a new entry. An entry that already exists is kept, not removed, even
        // when the status becomes NONE.
        if (loadMoreStatus != LoadMoreStatus.NONE)
            baseList.add(loadMoreEntry)

        return baseList.toImmutableList()
    }

    /**
     * Replaces the entry with the same id as [conversation] (or appends it when none matches),
     * re-applies the theme to all other entries, sorts the list and sets it on [screenState].
     */
    fun upsertConversations(
        conversation: ConversationEntry,
        screenState: ConversationsListScreenState,
        conversations: Collection<ConversationEntry>
    ): ConversationsListScreenState {
        val updatedConversations = mutableListOf<ConversationEntry>()
        var isExisting = false

        for (existingConversation in conversations) {
            // The matching entry is replaced as given, without re-theming. If ids repeat, every
            // match is replaced by this same conversation.
            if (existingConversation.id == conversation.id) {
                updatedConversations.add(conversation)
                isExisting = true
                continue
            }
            // Other entries are re-themed so a changed messaging theme reaches the whole list.
            updatedConversations.add(mapper.formatEntryTimestamp(existingConversation, screenState.messagingTheme))
        }

        // With no match the conversation is appended, and the sort below decides its final
        // position.
        if (!isExisting) {
            updatedConversations.add(conversation)
        }

        // Newest conversations first
        updatedConversations.sortByDescending { (it as? ConversationItem)?.timestamp }

        return withConversations(screenState, updatedConversations.toList().toImmutableList())
    }

    /**
     * Retrieves the unread message count for a specific conversation by its ID.
     * @param conversationId The ID of the conversation to get unread count for
     * @return The number of unread messages, or 0 if conversation not found
     */
    fun getUnreadCount(conversationId: String): Int {
        // An id that is not in the cache counts as 0 unread.
        val conversation = conversationsListInMemoryCache.conversations[conversationId] ?: return 0
        return (conversation as ConversationItem).unreadMessagesCount
    }

    // Replaces the in-memory conversation map with the provided entries.
    fun replaceCachedConversations(entries: List<ConversationEntry>) {
        // Clearing first drops every cached entry that is not in [entries]; addConversations on
        // its own would keep them.
        conversationsListInMemoryCache.conversations.clear()
        conversationsListInMemoryCache.addConversations(entries)
    }

    /**
     * Matches by id only, so any entry type carrying the load more id is removed.
     */
    fun removeLoadMoreEntry(entries: List<ConversationEntry>): List<ConversationEntry> =
        entries.filter { it.id != ConversationEntry.LOAD_MORE_ID }
}
