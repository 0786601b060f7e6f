/*
 * Builds GuideArticleViewModel for a GuideArticleActivity through the saved-state factory, passing
 * it the repository and the dispatcher.
 */
package ui.guidearticle

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import guidekit.GuideKitRepository
import dispatcher.MessagingEventDispatcher

internal class GuideArticleViewModelFactory(
    private val guideKit: GuideKitRepository,
    private val messagingEventDispatcher: MessagingEventDispatcher,
    owner: GuideArticleActivity,
    defaultArgs: Bundle?,
): AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The key, modelClass and handle are ignored, and a GuideArticleViewModel is returned for
        // every request.
        @Suppress("UNCHECKED_CAST")
        return GuideArticleViewModel(guideKit, messagingEventDispatcher) as T
    }
}
