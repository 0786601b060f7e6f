/*
 * Turns the embedded manager's update callbacks into flows of mapped messages. With no manager,
 * each method returns a flow of a single null. Otherwise, each collection emits the current list,
 * adds a listener and starts a sync. It then emits on every update, and null when embedded
 * messaging is disabled. Closing the collection removes the listener. The carousel flow also drops
 * updates that are null or empty.
 */
package iterable.messages

import com.iterable.iterableapi.IterableEmbeddedManager
import com.iterable.iterableapi.IterableEmbeddedUpdateHandler
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

class IterableMessageLoaderImpl(
    private val api: IterableEmbeddedManager?,
) : IterableMessageLoader {

    override fun fetchHighlightMessages(): Flow<List<IterableMessage>?> {
        val api = api ?: return flowOf(null)
        return callbackFlow {
            // Sent before syncing, so collectors at once get what the manager already holds,
            // possibly null.
            val initial = api.getMessages(258)?.map { it.toIterableMessage() }
            trySend(initial)

            val listener = object : IterableEmbeddedUpdateHandler {
                override fun onEmbeddedMessagingDisabled() {
                    trySend(null)
                }

                override fun onMessagesUpdated() {
                    // Null or empty results are forwarded here, unlike in the carousel flow.
                    val updated = api.getMessages(258)?.map { it.toIterableMessage() }
                    trySend(updated)
                }
            }

            // Registered before syncMessages() so callbacks raised during that call are not lost.
            api.updateHandleListeners.add(listener)
            api.syncMessages()

            // Runs when the collector cancels, so the listener does not outlive the flow.
            awaitClose {
                api.updateHandleListeners.remove(listener)
            }
        }
    }

    override fun fetchCarouselMessages(): Flow<List<IterableMessage>?> {
        val api = api ?: return flowOf(null)
        return callbackFlow {
            val initial = api.getMessages(257)?.map { it.toIterableMessage() }
            trySend(initial)

            val listener = object : IterableEmbeddedUpdateHandler {
                override fun onEmbeddedMessagingDisabled() {
                    trySend(null)
                }

                override fun onMessagesUpdated() {
                    val items = api.getMessages(257)
                    // Updates without messages are not forwarded
                    if (!items.isNullOrEmpty()) {
                        trySend(items.map { it.toIterableMessage() })
                    }
                }
            }

            api.updateHandleListeners.add(listener)
            api.syncMessages()

            awaitClose {
                api.updateHandleListeners.remove(listener)
            }
        }
    }
}
