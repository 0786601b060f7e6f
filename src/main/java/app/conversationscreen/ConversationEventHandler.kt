/*
 * Turns each ConversationKitEvent from the listener into changes on a ChatViewModel: state changes
 * through uiState.update, flags saved to shared preferences, repository flags, and coroutines
 * launched in viewModelScope or a proactive handler's scope. Each branch reads and writes the view
 * model's fields directly, so both share state. For example, UserAccessRevoked sets isValidChannel
 * to true, and the next AuthorizationEvent clears it again. Events that match no branch are
 * ignored.
 */
package app.conversationscreen

import analytics.model.SourceType
import analytics.model.ViewSizeMode
import androidx.lifecycle.viewModelScope
import analytics.model.ConversationEntry.LoadMoreStatus
import app.messaging5.Sender
import app.proactive.model.MessageEventType
import app.proactive.proactiveMessageEventHandler
import app.user.processing.formatAuthorizationHeader
import message.ActivityData
import message.AuthorRole
import lanrenor.ConnectionStatus
import lanrenor.ConversationEventListener
import lanrenor.ConversationKitEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every flag and job it checks or sets lives on viewModel.
 */
internal class ConversationEventHandler(private val viewModel: ChatViewModel) : ConversationEventListener {
    override fun onEvent(conversationKitEvent: ConversationKitEvent) {
        when (conversationKitEvent) {
            is ConversationKitEvent.ConversationRouteEvent -> {
                val incoming = conversationKitEvent.conversation
                val screen = viewModel.uiState.value
                val currentRouteId = screen.routeDetailState?.id
                val isCurrentRoute = incoming.id == currentRouteId
                // Drops route events for any conversation other than the one whose detail is open.
                if (!isCurrentRoute) return
                // Caches the incoming conversation only when the chat client holds no
                // conversations.
                if (viewModel.chatClient.conversations.isEmpty()) viewModel.messageStore.cache(incoming)
                // Reply detection runs only while a proactive message id is set and no reply has
                // been recorded yet.
                viewModel.proactiveMessage?.let { messageId ->
                    if (!viewModel.isHasRepliedMessage) {
                        // More own messages than before means the user replied to the proactive message
                        val oldCount = screen.routeDetailState?.messages?.count { message ->
                            message.isThisSenderCurrentUser(incoming.userId)
                        } ?: 0
                        val newCount = incoming.messages.count { message ->
                            message.isThisSenderCurrentUser(incoming.userId)
                        }
                        // If the open state had 2 messages from the current user and the incoming
                        // one has 3, this counts as a reply. If both have 3, nothing happens.
                        if (newCount > oldCount) {
                            proactiveMessageEventHandler()?.let { handler ->
                                handler.coroutineScope.launch {
                                    handler.sendEvent(messageId, MessageEventType.REPLIED_TO)
                                }
                            }
                            // Setting the flag in memory and in preferences stops REPLIED_TO from
                            // being sent again while the flag stays true.
                            viewModel.isHasRepliedMessage = true
                            viewModel.sharedPrefs.saveBoolean("HAS_REPLIED_TO_PROACTIVE_MESSAGE", true)
                        }
                    }
                }
                viewModel.uiState.update {
                    // LOADING and FAILED both count as a pending load-more. Only NONE counts as
                    // idle.
                    val isLoadingMore = when (viewModel.uiState.value.loadMoreStatus) {
                        LoadMoreStatus.LOADING, LoadMoreStatus.FAILED -> true
                        LoadMoreStatus.NONE -> false
                    }
                    // The typing indicator is on when the last message is from the current user
                    // and no load-more is pending. With LOADING it is false even then. An empty
                    // message list keeps the previous value.
                    val pendingIsBotTyping = if (incoming.messages.isNotEmpty()) {
                        !isLoadingMore && incoming.messages.last().isThisSenderCurrentUser(incoming.userId)
                    } else viewModel.uiState.value.isBotTyping
                    // The state returned here replaces the current one. It is given the current
                    // authorization header, an empty string and null.
                    viewModel.processIncomingMessage(
                        it,
                        incoming,
                        pendingIsBotTyping,
                        it.authorizationHeader,
                        "",
                        null
                    )
                }
            }

            is ConversationKitEvent.ConnectionStatusChanged -> {
                // Any connection change clears the typing indicator before the fetch decision
                // below.
                viewModel.uiState.update { savedChatState ->
                    savedChatState.copy(connectionStatus = conversationKitEvent.status, isBotTyping = false)
                }
                val conversationsLoadingState =
                    viewModel.screenState.value.loadingState
                val isLoading = conversationsLoadingState == LoadingState.LOADING
                val isFailed = conversationsLoadingState == LoadingState.FAILED
                // Fetches only on CONNECTED_REALTIME, when the screen is neither LOADING nor
                // FAILED, and when no earlier fetch job is still running. The job is stored so
                // later events can check it.
                if (conversationKitEvent.status == ConnectionStatus.CONNECTED_REALTIME && !(isLoading || isFailed) && (viewModel.fetchConversationsJob == null || viewModel.fetchConversationsJob?.isCompleted == true)) viewModel.fetchConversationsJob =
                    viewModel.viewModelScope.launch {
                        viewModel.fetchConversations()
                    }
            }

            is ConversationKitEvent.ConversationRouteEventWithType -> {
                // Maps between the two enums by constant name. valueOf throws
                // IllegalArgumentException if ViewSizeMode has no constant with that name.
                val viewSizeMode = ViewSizeMode.valueOf(conversationKitEvent.viewSizeMode.name)
                val sourceType =
                    SourceType.getSourceTypeByValue(conversationKitEvent.sourceType.value)
                // Survey sources skip loading the web view, but the opening is still tracked
                // below.
                if (sourceType != SourceType.SURVEY) viewModel.viewModelScope.launch {
                    viewModel.getWebView(
                        viewSizeMode,
                        conversationKitEvent.url
                    )
                }
                viewModel.viewModelScope.launch {
                    viewModel.trackWebViewOpened(
                        conversationKitEvent.messageId,
                        viewSizeMode,
                        sourceType
                    )
                }
            }

            is ConversationKitEvent.ConversationReadEvent -> {
                // Read events for any conversation other than the current one are ignored.
                if (viewModel.chatClient.isCurrentConversation(conversationKitEvent.id)) {
                    viewModel.triggerSendActivity(
                        SettingsActions.ConversationRead(
                            ActivityData.CONVERSATION_READ,
                            conversationKitEvent.id
                        )
                    )
                    // This flag is set true here and set back to false by ChatMessageItem for the
                    // current conversation.
                    viewModel.uiState.update { it.copy(isScrollJumpConversationRead = true, isBotTyping = false) }
                }
            }

            is ConversationKitEvent.ChatMessageItem -> if (viewModel.chatClient.isCurrentConversation(
                    conversationKitEvent.id
                )
            ) viewModel.uiState.update { it.copy(isScrollJumpConversationRead = false) }

            is ConversationKitEvent.ActivityEvent -> {
                val activityData = conversationKitEvent.activity
                // Read receipts from the business side are ignored.
                if (activityData.data == ActivityData.CONVERSATION_READ && activityData.from == AuthorRole.BUSINESS) return

                // TYPING_START becomes a User sender, with an empty id when userId is null. Every
                // other activity becomes Unknown.
                val currentSender = (if (activityData.data == ActivityData.TYPING_START) Sender.User(
                    activityData.userId ?: ""
                ) else Sender.Unknown)
                // If the sender is unchanged, the message log is not rebuilt.
                if (viewModel.uiState.value.scrollButtonSender == currentSender) return
                viewModel.uiState.value.routeDetailState?.let { currentRouteDetailState ->
                    if (currentRouteDetailState.id == activityData.id) viewModel.uiState.update {
                        val currentDate =
                            viewModel.messageStore.findDateObjectForMonth(currentRouteDetailState.id)
                        // The groups are rebuilt with LoadMoreStatus.NONE, whatever the current
                        // load-more status is.
                        val newGroups = viewModel.messageLogMapper.updateSwitchPosition(
                            currentRouteDetailState,
                            currentDate,
                            currentSender,
                            LoadMoreStatus.NONE,
                            it.authorizationHeader
                        )
                        it.copy(
                            messageLog = newGroups,
                            scrollButtonSender = currentSender
                        )
                    }
                }
            }

            is ConversationKitEvent.UserAccessRevoked -> {
                // Puts the screen into the error route with a failed loading state.
                viewModel.uiState.update { it.copy(errorRoute = true, loadingState = LoadingState.FAILED) }
                viewModel.sharedPrefs.saveBoolean("KEY_USER_ACCESS_REVOKED", true)
                // Here isValidChannel marks that access was revoked, so the next
                // AuthorizationEvent knows it must undo the revocation.
                viewModel.isValidChannel = true
                viewModel.conversationsRepository.isUserAccessRevoked = true
            }

            is ConversationKitEvent.Failed -> {
                // A failed postback is reported with a null tag. A successful one passes the
                // event's tag.
                viewModel.viewModelScope.launch { viewModel.updatePostbackStatus(null, PostbackStatus.FAILED) }
            }

            is ConversationKitEvent.Success -> {
                viewModel.viewModelScope.launch {
                    viewModel.updatePostbackStatus(
                        conversationKitEvent.tag,
                        PostbackStatus.SUCCESS
                    )
                }
            }

            is ConversationKitEvent.AuthorizationEvent -> {
                // Runs only after a revocation: it clears the saved flag and the repository flag,
                // then requests the user token again.
                if (viewModel.isValidChannel) {
                    viewModel.sharedPrefs.saveBoolean("KEY_USER_ACCESS_REVOKED", false)
                    viewModel.isValidChannel = false
                    viewModel.conversationsRepository.isUserAccessRevoked = false
                    viewModel.getUserToken(false)
                }
                // The header is replaced on every authorization event, whether or not access had
                // been revoked.
                viewModel.uiState.update {
                    it.copy(authorizationHeader = formatAuthorizationHeader(conversationKitEvent.authorizationHeader))
                }
            }

            is ConversationKitEvent.MessageEvent -> {
                // The download runs in viewModelScope, so it is tied to the view model's lifetime.
                viewModel.viewModelScope.launch { conversationKitEvent.downloadAndSetUrl(viewModel) }
            }

            // Other events need no handling here
            else -> {}
        }
    }
}
