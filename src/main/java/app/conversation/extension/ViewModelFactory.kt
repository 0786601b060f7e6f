/*
 * Creates the conversation extension view model through the saved-state factory. Each instance
 * gets a SavedStateHandle seeded from the default arguments, plus the analytics reporter and
 * messaging dispatcher given to the factory.
 */
package app.conversation.extension

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import chat.analytics.ChatEventReporter
import dispatcher.MessagingEventDispatcher

internal class ViewModelFactory(owner: ConversationExtensionFragment, defaultArgs: Bundle?,
        private val analyticsProcessor: ChatEventReporter,
        private val messagingEventDispatcher: MessagingEventDispatcher) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {

  /**
   * modelClass is ignored. The result is always a ConversationExtensionViewModel, cast to T
   * without a check.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
    ConversationExtensionViewModel(
      savedStateHandle = handle,
      analyticsProcessor = analyticsProcessor,
      messagingEventDispatcher = messagingEventDispatcher
    ) as T
}
