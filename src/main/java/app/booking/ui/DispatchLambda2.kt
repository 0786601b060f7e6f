/*
 * Restarts a conversation load for the action string held in target, using the loader of the
 * ConversationScreen in payload. A null target does nothing. Every branch value takes this same
 * path.
 */
package app.booking.ui

import conversation.ConversationEvent
import conversation.ConversationLoadJob
import conversation.ConversationScreen
import kotlinx.coroutines.launch

class DispatchLambda2(
    private val branch: Int,
    private val target: Any?,
    private val payload: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (branch) {
            else -> {
                (target as String?)?.let { action ->
                    val loader = (payload as ConversationScreen).viewModel.loader
                    val job = loader.job
                    // a running load is cancelled, otherwise the opening is announced first
                    if (job != null && !job.isDone()) {
                        loader.job?.cancel(null)
                    } else {
                        loader.emit(ConversationEvent.Opening(action))
                    }
                    // The new job is launched whether or not the old one was cancelled. It is
                    // stored so that the next call can find and cancel it.
                    loader.job = loader.scope.launch(block = ConversationLoadJob(loader, action, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                Unit
            }

        }
    }
}
