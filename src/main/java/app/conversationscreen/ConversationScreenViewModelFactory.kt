/*
 * Builds ConversationScreenViewModel instances for a MessagingFragment. It passes the dependencies
 * given to the constructor straight through and adds the SavedStateHandle that
 * AbstractSavedStateViewModelFactory supplies for the fragment and its arguments bundle.
 */
package app.conversationscreen

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.messaging.ConversationTitleProvider
import messaging.NewMessagesDividerHandler
import messaging.UploadFileResourceProvider
import messaging.VisibleScreenTracker
import banner.WaitTimeBannerService
import chat.analytics.ChatEventReporter
import kotlinx.coroutines.CoroutineScope
import settings.MessagingSettings
import dispatcher.MessagingEventDispatcher

/**
 * Ein ViewModelFactory für das ViewModel eines [MessagingFragment].
 *
 */
internal class ConversationScreenViewModelFactory(
    private val messagingSettings: MessagingSettings,
    private val messageLogEntryMapper: MessageListBuilder,
    private val newMessagesDividerHandler: NewMessagesDividerHandler,
    private val sdkCoroutineScope: CoroutineScope,
    private val uploadFileResourceProvider: UploadFileResourceProvider,
    private val conversationScreenRepository: ConversationScreenRepository,
    private val typingEvents: ConversationTypingEvents,
    private val conversationTitleProvider: ConversationTitleProvider,
    private val waitTimeBannerService: WaitTimeBannerService,
    private val messagingEventDispatcher: MessagingEventDispatcher,
    private val analyticsProcessor: ChatEventReporter,
    owner: MessagingFragment,
    arguments: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, arguments) {
    /**
     * Refers to VisibleScreenTracker by name rather than creating an instance, so every view model
     * built here gets the same tracker that setupScreenEvents updates directly.
     */
    private val visibleScreenTracker = VisibleScreenTracker
    /**
     * The key and modelClass are not consulted: every call builds a ConversationScreenViewModel
     * and casts it to T. The handle is created per view model from the owner's saved state, so
     * values the view model writes to it are restored after the fragment is recreated.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = ConversationScreenViewModel(
        messagingSettings = messagingSettings,
        messageLogEntryMapper = messageLogEntryMapper,
        newMessagesDividerHandler = newMessagesDividerHandler,
        savedStateHandle = handle,
        visibleScreenTracker = visibleScreenTracker,
        sdkCoroutineScope = sdkCoroutineScope,
        uploadFileResourceProvider = uploadFileResourceProvider,
        conversationScreenRepository = conversationScreenRepository,
        typingEvents = typingEvents,
        conversationTitleProvider = conversationTitleProvider,
        waitTimeBannerService = waitTimeBannerService,
        messagingEventDispatcher = messagingEventDispatcher,
        analyticsProcessor = analyticsProcessor,
    ) as T
}
