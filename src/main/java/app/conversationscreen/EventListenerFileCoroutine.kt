/*
 * Handles a FileSaved event. When the event belongs to the conversation on screen, it builds an
 * open-file command for the saved file, with the MIME type taken from the file's URI, and sends it
 * on the view model's commands channel. Events for other conversations are ignored.
 */
package app.conversationscreen

import android.net.Uri
import lanrenor.ConversationKitEvent

internal class EventListenerFileCoroutine constructor(
    private val event: ConversationKitEvent,
    private val viewModel: ConversationScreenViewModel) {
    suspend fun run() {
		// The event is cast without a check, so passing any other event type throws.
		if ((event as ConversationKitEvent.FileSaved).conversationId == viewModel.getConversationId()) {
			val openFile = ConversationScreenCommand.OpenFileAttachment(
				file = (event as ConversationKitEvent.FileSaved).file,
				mimeType = Uri.fromFile((event as ConversationKitEvent.FileSaved).file).mimeType()
			)
			viewModel.commands.send(openFile)
		}
    }
}
