/*
 * Waits for the view model's session id, then dispatches a restored-uploads action carrying it.
 */
package app.conversationscreen

internal suspend fun ConversationScreenCoordinator.dispatchUploadFilesForRestoredUrisCoroutine(){
    val sessionId = viewModel.awaitSessionId()
    viewModel.dispatch(
        ConversationsListScreenViewModel.RestoredUploadsAction(
            sessionId
        )
    )
}
