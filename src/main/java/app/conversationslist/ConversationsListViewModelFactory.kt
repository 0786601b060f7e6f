/*
 * Creates the conversations-list view model for an activity. The activity is the saved-state
 * owner, and the constructor's dependencies plus one shared screen tracker are handed to every
 * view model it creates.
 */
package app.conversationslist

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import chat.analytics.ChatEventReporter
import conversations.ui.ConversationsListRepository
import lanrenor.ConversationKit
import app.messaging.ConditionalStyles
import dispatcher.MessagingEventDispatcher
import settings.MessagingSettings

internal class ConversationsListViewModelFactory(
    private val messagingSettings: MessagingSettings,
    private val conversationKit: ConversationKit,
    private val repository: ConversationsListRepository,
    private val messagingEventDispatcher: MessagingEventDispatcher,
    private val analyticsProcessor: ChatEventReporter,
    activity: AppCompatActivity,
) : AbstractSavedStateViewModelFactory(activity, null) {

    /**
     * ConditionalStyles is referenced as a singleton object, so every factory and view model
     * shares this one tracker.
     */
    private val visibleScreenTracker: ConditionalStyles = ConditionalStyles

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The key, modelClass and handle arguments go unused. This view model is returned for any
        // requested class, which the unchecked cast allows.
        return ConversationsListViewModel(
            messagingSettings,
            conversationKit,
            repository,
            visibleScreenTracker,
            messagingEventDispatcher,
            analyticsProcessor,
        ) as T
    }
}
