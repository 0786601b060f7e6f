/*
 * Waits for a session id, then dispatches an upload action with the given files and that id.
 */
package app.conversationscreen

import app.messaging5.UploadFile

internal suspend fun ConversationScreenCoordinator.dispatchUploadFilesCoroutine(
    uriList: List<UploadFile>
){
    val sessionId = viewModel.awaitSessionId()
    viewModel.dispatch(
        ConversationsListScreenViewModel.UploadFilesAction(
            uriList,
            sessionId
        )
    )
}
