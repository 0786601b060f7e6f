/*
 * Drives a bottom sheet that shows extension web pages by turning each ExtensionEvent passed to
 * process into a new ExtensionState or a one-shot ExtensionEffect. Page state lives in
 * mutableState and is exposed read-only as state, and close requests go out through a channel read
 * as events. A back stack of earlier URLs, newest first, is grown by Load only when leaving a
 * loaded page and shrunk by Dismiss. PageLoaded also reports analytics and dispatches a displayed
 * event, using the arguments stored in the saved state handle.
 */
package app.conversation.extension

import app.messaging5.MessagingTheme
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.model.SourceType
import dispatcher.MessagingEventDispatcher
import app.events.details.ChatEvent
import app.events.details.ConversationExtensionDisplayedDetails
import chat.analytics.ChatEventReporter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID
import util.DateFormatUtils

/**
 * The initial URL, size, source and conversation id are read from string keys in savedStateHandle,
 * and a missing key becomes an empty string.
 */
class ConversationExtensionViewModel(
    val savedStateHandle: SavedStateHandle,
    val analyticsProcessor: ChatEventReporter,
    private val messagingEventDispatcher: MessagingEventDispatcher,
) : ViewModel() {
    /**
     * Starts as IdleState with an empty back stack, MessagingTheme.EMPTY and an empty title.
     */
    private val mutableState = MutableStateFlow<ExtensionState>(
        ExtensionState.IdleState(
            emptyList(),
            savedStateHandle.get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_URL")
                .orEmpty(),
            savedStateHandle.get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_SIZE")
                .orEmpty(),
            MessagingTheme.EMPTY,
            ""
        )
    )
    /**
     * Shared while anything collects it and seeded with the current value, so reading state.value
     * gives the starting state before any collector attaches.
     */
    val state = mutableState.asStateFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        mutableState.value
    )

    /**
     * The channel is created with no capacity argument, so each send suspends until a collector
     * takes the effect; that is why sends run in launched coroutines rather than inline in
     * process.
     */
    private val eventChannel = Channel<ExtensionEffect>()
    val events = eventChannel.receiveAsFlow()

    fun process(action: ExtensionEvent) {
        when (action) {
            ExtensionEvent.CloseClicked -> {
                // Reloads the current URL. The URL does not change, so Load does not push it
                // onto the back stack.
                process(ExtensionEvent.Load(state.value.url))
            }

            // A back press closes the sheet outright without walking the back stack.
            ExtensionEvent.BackPressed -> viewModelScope.launch {
                eventChannel.send(ExtensionEffect.Close)
            }

            ExtensionEvent.Dismiss -> {
                val currentBackStack = mutableState.value.backStack
                // Newer URLs are prepended, so the first entry is the previous page. For example, A
                // then B then C gives [B, A], and this picks B.
                val lastSavedUrl = currentBackStack.firstOrNull()
                if (lastSavedUrl == null) {
                    viewModelScope.launch { eventChannel.send(ExtensionEffect.Close) }
                } else {
                    // Uses IdleState so the Load below does not push the URL again. The picked
                    // URL is removed from the back stack.
                    mutableState.updateAndGet { state ->
                        ExtensionState.IdleState(
                            currentBackStack.drop(1),
                            lastSavedUrl,
                            state.size,
                            state.messagingTheme,
                            state.title
                        )
                    }
                    process(ExtensionEvent.Load(lastSavedUrl))
                }
            }

            // Moves to ErrorState, keeping back stack, URL, size and theme but clearing the title.
            ExtensionEvent.Refresh -> mutableState.updateAndGet { state ->
                ExtensionState.ErrorState(
                    state.backStack,
                    state.url,
                    state.size,
                    state.messagingTheme,
                    ""
                )
            }

            is ExtensionEvent.UpdateTitle -> mutableState.updateAndGet { state ->
                state.copyState(title = action.title.orEmpty())
            }

            is ExtensionEvent.UpdateUrl -> {
                process(ExtensionEvent.Load(action.url))
            }

            is ExtensionEvent.Load -> {
                // updateAndGet reruns the lambda if another update lands first, so the push
                // decision is always made against the latest state.
                mutableState.updateAndGet { state ->
                    val backStack = if (state !is ExtensionState.SuccessState || state.url == action.url) {
                        state.backStack
                    } else {
                        listOf(state.url) + state.backStack
                    }
                    ExtensionState.LoadingState(
                        backStack,
                        action.url,
                        state.size,
                        state.messagingTheme,
                        state.title
                    )
                }
            }

            is ExtensionEvent.RefreshTheme -> if (action.theme != state.value.messagingTheme) {
                // Writes only when the theme differs, and copyState keeps the current state kind.
                mutableState.updateAndGet {
                    it.copyState(messagingTheme = action.theme)
                }
            }

            ExtensionEvent.PageLoaded -> {
                // Marks the current URL as loaded, so a later Load to a different URL pushes this
                // one onto the back stack.
                mutableState.updateAndGet { state ->
                    ExtensionState.SuccessState(
                        state.backStack,
                        state.url,
                        state.size,
                        state.messagingTheme,
                        state.title
                    )
                }
                // These values come from the arguments in savedStateHandle, not from state, so
                // they stay the same after navigating to other URLs.
                val size = savedStateHandle
                    .get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_SIZE")
                    .orEmpty()
                val source = savedStateHandle
                    .get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_SOURCE")
                    .orEmpty()
                // Survey extensions are not reported as displayed
                if (SourceType.fromValue(source) != SourceType.SURVEY) {
                    // Tracking runs in a coroutine, so it does not hold up the state change or the
                    // dispatch below.
                    viewModelScope.launch {
                        analyticsProcessor.trackConversationExtensionDisplayed(size)
                    }
                    val conversationId = savedStateHandle
                        .get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_CONVERSATION_ID")
                        .orEmpty()
                    // Without a conversation id no displayed event is dispatched, though the
                    // tracking above has still been started.
                    if (conversationId.isNotEmpty()) {
                        val url = savedStateHandle
                            .get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_URL")
                            .orEmpty()
                        // Each event gets a fresh random id and the current time, so every
                        // PageLoaded produces a distinct event.
                        val id = UUID.randomUUID().toString()
                        val timestamp = DateFormatUtils.toTimestamp(Date())
                        messagingEventDispatcher.onEvent(
                            ChatEvent.ConversationExtensionDisplayed(
                                id,
                                timestamp,
                                ConversationExtensionDisplayedDetails(conversationId, url)
                            )
                        )
                    }
                }
            }
        }
    }
}
