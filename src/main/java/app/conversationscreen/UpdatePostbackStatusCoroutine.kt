/*
 * Applies a postback status to one message. It then publishes the rebuilt message log, status map,
 * error banner flag and error text to the view model state.
 */
package app.conversationscreen

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun updatePostbackStatusCoroutine(
    viewModel: ChatViewModel,
    messageId: String,
    postbackStatus: PostbackStatus,
    statusText: String?
) {
    // The rebuild works from one snapshot and is redone if the state changed while it ran.
    while (true) {
        val uiStateSnapshot = viewModel.mutableState.value
        val updatedPostbackStatuses = uiStateSnapshot.mapOfDisplayedPostbackStatuses
        val message = viewModel.messageListBuilder
        val nameJob =
            withContext(message.defaultDispatcher) {
                // The rebuild runs on the builder's default dispatcher, not on the caller's
                // thread.
                message.updatePostbackStatus(updatedPostbackStatuses, messageId, postbackStatus, uiStateSnapshot.messageLog)
            }

        val newState = uiStateSnapshot.copy(
            messageLog = nameJob.messageLogEntryList,
            mapOfDisplayedPostbackStatuses = nameJob.postbackStatuses,
            showPostbackErrorBanner = nameJob.showPostbackErrorBanner,
            postbackErrorText = statusText ?: uiStateSnapshot.postbackErrorText
        )
        // If another writer replaced the state after the snapshot was taken, compareAndSet fails
        // and the loop rebuilds from the newer state.
        if (viewModel.mutableState.compareAndSet(uiStateSnapshot, newState)) return
    }
}
