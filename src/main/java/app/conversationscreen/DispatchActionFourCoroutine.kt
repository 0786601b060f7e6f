/*
 * Forwards a Files action's files and conversation id to the view model's handleFiles, along with
 * the caller's coroutine scope.
 */
package app.conversationscreen

import kotlinx.coroutines.CoroutineScope

internal class DispatchActionFourCoroutine constructor(
    private val viewModel: ConversationScreenViewModel,
    private val action: SettingsActions.Files,
    private val conversationId: String
) {
    suspend fun run(scope: CoroutineScope) {
		viewModel.handleFiles(scope, action.files, conversationId)
    }
}
