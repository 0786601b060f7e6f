/*
 * Collects the extension's state updates and maps each non-idle kind to a ContentState before
 * rendering: Loaded to SUCCESS, Failed to FAILED and Loading to LOADING.
 */
package app.conversation.extension

import conversation.extension.ui.ContentState
import kotlinx.coroutines.flow.FlowCollector

/** Renders each state update with the content state that belongs to it. */
internal class StateCollector(
    private val fragment: ConversationExtensionBottomSheetFragment,
) : FlowCollector<ExtensionStateUpdate> {
    override suspend fun emit(value: ExtensionStateUpdate) {
        // Idle renders nothing, so the view keeps whatever it showed last.
        when (value) {
            is ExtensionStateUpdate.Idle -> Unit
            is ExtensionStateUpdate.Loaded -> fragment.renderStateUpdate(value, ContentState.SUCCESS)
            is ExtensionStateUpdate.Failed -> fragment.renderStateUpdate(value, ContentState.FAILED)
            is ExtensionStateUpdate.Loading -> fragment.renderStateUpdate(value, ContentState.LOADING)
        }
    }
}
