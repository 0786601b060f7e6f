package app.conversation.extension

import app.callbacks.RenderingUpdateLambda
import kotlinx.coroutines.flow.FlowCollector

/** Resets the extension view and closes the bottom sheet when it is asked to dismiss. */
internal class DismissCollector(
    private val fragment: ConversationExtensionBottomSheetFragment,
) : FlowCollector<ExtensionNavigation> {
    override suspend fun emit(value: ExtensionNavigation) {
        when (value) {
            ExtensionNavigation.Dismiss -> {
                // The view is rendered with the reset update before dismiss() closes the sheet.
                fragment.conversationExtensionView.render(RenderingUpdateLambda(6))
                fragment.dismiss()
            }
        }
    }
}
