/*
 * Drives a conversations list screen by holding its state in a StateFlow and sending one-off UI
 * events (Refresh, OpenConversation) through a channel exposed as a flow. The state starts in
 * LOADING with header texts taken from the settings. On creation it loads the first page and
 * registers a connection listener; each status change sends Refresh and reloads page zero.
 * dispatchAction maps UI actions to state updates, background requests and analytics. Most writes
 * use compare-and-set loops that recompute from the latest state, so updates from concurrent
 * coroutines are not overwritten, and onCleared unregisters the listener.
 */
package app.conversationslist

import settings.MessagingSettings
import dispatcher.MessagingEventDispatcher
import analytics.model.ConversationEntry.LoadMoreStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.details.ChatEvent
import app.events.details.NewConversationButtonClickedDetails
import app.events.details.NewConversationSource
import app.messaging.ConditionalStyles
import chat.analytics.AnalyticsEvent
import chat.analytics.ChatEventReporter
import lanrenor.ConnectionStatus
import lanrenor.ConversationKit
import lanrenor.ConversationListener
import lanrenor.Result
import conversations.ui.ConversationsListRepository
import conversations.ui.withState
import datetime.toEpochMillis
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import message.AuthToken
import message.Conversation
import java.util.Date
import java.util.UUID

/***
 *
 * The bulk of the logic regarding the function of the Conversations list is handled by this class
 *
 */
internal class ConversationsListViewModel(
    messagingSettings: MessagingSettings,
    private val conversationKit: ConversationKit,
    private val repository: ConversationsListRepository,
    private val visibleScreenTracker: ConditionalStyles,
    private val messagingEventDispatcher: MessagingEventDispatcher,
    private val analyticsProcessor: ChatEventReporter
) : ViewModel() {
    /**
     * Tracks the retry started from the FAILED_CONVERSATIONS layout, so repeated events do not
     * start a second load while one is still active.
     */
    private var conversationsJob: Job? = null

    /**
     * Created with the default rendezvous capacity, so each send suspends its coroutine until the
     * UI collects the event.
     */
    private val actionChannel = Channel<ConversationsListChannelEvents>()

    /**
     * receiveAsFlow hands each event to a single collector rather than broadcasting it, so only
     * one collector should observe these actions.
     */
    val uiActions = actionChannel.receiveAsFlow()
    private val _state: MutableStateFlow<ConversationsListScreenState> = MutableStateFlow(
        ConversationsListScreenState(
            title = messagingSettings.title,
            subtitle = messagingSettings.subtitle,
            emptyText = messagingSettings.emptyText,
            showHeader = messagingSettings.showSearch,
            whatsNewEnabled = messagingSettings.showFab,
            layoutType = ConversationsListState.LOADING
        )
    )

    /**
     * Read-only view of the state; every write goes through _state inside this class.
     */
    val uiState: StateFlow<ConversationsListScreenState> = _state.asStateFlow()

    private val conversationListener = object : ConversationListener() {
        override fun onConnectionStatusChanged(status: ConnectionStatus) {
            // Runs the suspend handler in viewModelScope, so it is cancelled along with the model
            // when the model is cleared.
            viewModelScope.launch {
                handleConnectionStatusChanged()
            }
        }
    }

    /**
     * The two launches run independently of each other and of the listener registration, so a
     * connection change can trigger a reload before the first page has arrived.
     */
    init {
        viewModelScope.launch { getCurrentUser() }
        viewModelScope.launch { loadConversations() }
        conversationKit.addListener(conversationListener)
    }

    /**
     * Returns whatever currentUser yields; a null token is passed through as null.
     */
    suspend fun getCurrentUser(): AuthToken? {
        val authToken = conversationKit.currentUser()
        if (authToken == null) {
            return null
        }
        return authToken
    }

    /**
     * Grabs conversation list data from the server
     */
    private suspend fun loadConversations() {
        // Always requests page 0, so both the initial load and the entry-point retry start the
        // list over from the beginning.
        when (val allConversations = repository.conversationKit.getConversationPage(0)) {
            is Result.Failure -> {
                var oldValue: ConversationsListScreenState
                // The state is re-read and the new value rebuilt on every pass until compareAndSet
                // succeeds, so a concurrent write between the read and the set is not lost.
                do {
                    oldValue = _state.value
                    val newValue = withState(oldValue, ConversationsListState.FAILED_ENTRY_POINT)
                } while (!_state.compareAndSet(oldValue, newValue))
            }
            is Result.Success -> {
                val conversationPage = allConversations.value
                hideLoadingIndicatorViewAndUpdateConversationsList(
                    conversationPage.conversations,
                    conversationPage.hasMore
                )
                // Sent only after the list is in state, so the UI refreshes against the new
                // conversations.
                actionChannel.send(ConversationsListChannelEvents.Refresh)
            }
        }
    }

    /**
     * Used when a connection status change has occurred.
     */
    private suspend fun handleConnectionStatusChanged() {
        // Because the channel is rendezvous, the reload below starts only once the UI has received
        // Refresh.
        actionChannel.send(ConversationsListChannelEvents.Refresh)
        var oldValue: ConversationsListScreenState
        var newValue: ConversationsListScreenState
        do {
            oldValue = _state.value
            // Reloads page 0 with the flag false, unlike the load-more and retry paths, which pass
            // true and the stored pageNumber.
            newValue = repository.loadConversationsPage(oldValue, false, 0)
        } while (!_state.compareAndSet(oldValue, newValue))
    }

    fun dispatchAction(action: ConversationsListAction) {
        when (action) {
            is ConversationsListAction.CreateNewConversation -> {
                // Marks creation in progress before the request is launched, so the UI can react
                // immediately.
                _state.update {
                    repository.updateCreateConversationState(false, true, it)
                }
                viewModelScope.launch {
                   // Runs in its own coroutine, so the analytics event and dispatch below happen
                   // before this result is known.
                   when (val result = repository.conversationKit.createConversation(null)) {
                       is Result.Failure -> {
                          _state.update {
                              repository.updateCreateConversationState(false, state = it)
                          }
                       }
                       is Result.Success -> {
                           _state.update {
                               repository.updateCreateConversationState(true, state = it)
                           }
                           // On success the conversation is opened through the dispatcher and also
                           // announced to the UI through the channel, after the success state and
                           // analytics event.
                           messagingEventDispatcher.openConversation(result.value.id)
                           sendInternalAnalyticsEvent(AnalyticsEvent.NewConversationCreated)
                           actionChannel.send(ConversationsListChannelEvents.OpenConversation(result.value.id))
                       }
                   }
                }
                sendInternalAnalyticsEvent(AnalyticsEvent.NewConversationRequested)
                messagingEventDispatcher.dispatch(
                    ChatEvent.NewConversationButtonClicked(
                        id = UUID.randomUUID().toString(),
                        timestamp = Date().toEpochMillis(),
                        data = NewConversationButtonClickedDetails(
                            newConversationSource = NewConversationSource.CONVERSATION_LIST,
                        )
                    )
                )
            }

            is ConversationsListAction.ResetCreateConversation -> {
                _state.update {
                    // Returns creation to IDLE, so a finished or failed attempt no longer shows in
                    // the UI.
                    it.copy(createConversationState = CreateConversationState.IDLE)
                }
            }
            is ConversationsListAction.ConversationsListActionClose -> {
                // Only load the next page when more exist and the last attempt did not fail
                if (_state.value.hasMore && _state.value.loadMoreStatus != LoadMoreStatus.FAILED) {
                    // Appends a loading entry to the list and sets the status in one update, so
                    // the row shows before the request starts.
                    _state.update {
                        it.copy(
                            conversations = repository.withLoadMoreEntry(
                                it.conversations, LoadMoreStatus.LOADING, it.messagingTheme
                            ),
                            loadMoreStatus = LoadMoreStatus.LOADING
                        )
                    }
                    viewModelScope.launch {
                        var oldValue: ConversationsListScreenState
                        var newValue: ConversationsListScreenState
                        do {
                            oldValue = _state.value
                            // Fetches the stored pageNumber; if compareAndSet fails, the page
                            // request runs again against the newer state.
                            newValue = repository.loadConversationsPage(
                                oldValue, true, oldValue.pageNumber
                            )
                        } while (!_state.compareAndSet(oldValue, newValue))
                    }
                }
            }
            is ConversationsListAction.ConversationsListEvent -> {
                // Only the two failure layouts retry; every other layout ignores the event.
                when (_state.value.layoutType) {
                    ConversationsListState.FAILED_CONVERSATIONS -> {
                        // The condition is true both when no job exists and when the previous one
                        // has finished or been cancelled.
                        if (conversationsJob?.isActive != true) {
                            conversationsJob = viewModelScope.launch {
                                var oldValue: ConversationsListScreenState
                                var newValue: ConversationsListScreenState
                                do {
                                    oldValue = _state.value
                                    newValue = repository.loadConversationsPage(
                                        oldValue, true, oldValue.pageNumber
                                    )
                                } while (!_state.compareAndSet(oldValue, newValue))
                            }
                        }
                    }
                    ConversationsListState.FAILED_ENTRY_POINT -> {
                        viewModelScope.launch {
                            // Repeats the full first-page load, which on success replaces the list
                            // and sends Refresh.
                            loadConversations()
                        }
                    }
                    else -> {}
                }
            }
            is ConversationsListAction.ConversationsListActionOpen -> {
                _state.update {
                    // Setting NONE also clears FAILED, which lets the load-more guard run again on
                    // the next request.
                    it.copy(loadMoreStatus = LoadMoreStatus.NONE)
                }
            }
            ConversationsListAction.Reset -> {
                _state.update {
                    // Dropping the banner is the only change this action makes to the state.
                    it.copy(banner = null)
                }
            }
            is ConversationsListAction.TrackAnalytics -> {
                sendInternalAnalyticsEvent(AnalyticsEvent.ConversationsListClosed)
            }
        }
    }

    /**
     * Handles updating the UI with the conversations list data
     */
    private suspend fun hideLoadingIndicatorViewAndUpdateConversationsList(
        conversations: List<Conversation>,
        hasMore: Boolean
    ) {
        var oldValue: ConversationsListScreenState
        var newValue: ConversationsListScreenState
        do {
            oldValue = _state.value
            // Moves the layout to SUCCESS together with the new list and hasMore flag, so the
            // loading indicator and the data change in the same state value.
            newValue = repository.refreshConversations(
                oldValue, ConversationsListState.SUCCESS, conversations, hasMore
            )
        } while (!_state.compareAndSet(oldValue, newValue))
    }

    fun sendInternalAnalyticsEvent(event: AnalyticsEvent) {
        // Fire-and-forget: callers do not wait for the report, and it is dropped if the scope is
        // cancelled first.
        viewModelScope.launch { analyticsProcessor.send(event) }
    }

    /**
     * Runs when the user leaves the Conversations List screen
     */
    override fun onCleared() {
        super.onCleared()
        // Unregistering stops connection callbacks from launching work after viewModelScope has
        // been cancelled.
        conversationKit.removeListener(conversationListener)
    }
}
