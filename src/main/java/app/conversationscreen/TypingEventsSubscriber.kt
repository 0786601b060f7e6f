package app.conversationscreen

import app.messaging.ScreenTracker
import kotlinx.coroutines.CoroutineScope

internal class TypingEventsSubscriber(
    private val viewModel: ConversationTypingEvents,
    private val conversationId: String
) {
    /**
     * Runs the check once per call and dispatches nothing when a screen is tracked or typing has
     * already stopped.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Sends a stop event when nothing is tracked and the user is still typing
        if (ScreenTracker.current == null && viewModel.isTyping()) {
            viewModel.dispatchUserTypingEvent(UserTypingEvent.TypingStop(conversationId))
        }
    }
}
