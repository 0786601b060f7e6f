package app.conversationscreen

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun updatePostbackStatusCoroutine(
    viewModel: ChatViewModel,
    messageId: String,
    postbackStatus: PostbackStatus,
    statusText: String?
) {
    // The rebuild works from this one snapshot, not from state read later inside update.
    val uiStateSnapshot = viewModel.uiState.value
    val updatedPostbackStatuses = uiStateSnapshot.mapOfDisplayedPostbackStatuses
    val message = viewModel.messageListBuilder
    // The postback rebuild runs on defaultDispatcher so the caller's thread is not held by it.
    val nameJob =
        withContext(message.defaultDispatcher) {
            message.updatePostbackStatus(updatedPostbackStatuses, messageId, postbackStatus, uiStateSnapshot.messageLog)
        }

    viewModel.mutableState.update { state ->
        state.copy(
            messageLog = nameJob.messageLogEntryList,
            mapOfDisplayedPostbackStatuses = nameJob.postbackStatuses,
            showPostbackErrorBanner = nameJob.showPostbackErrorBanner,
            postbackErrorText = statusText ?: viewModel.uiState.value.postbackErrorText
        )
    }
}
