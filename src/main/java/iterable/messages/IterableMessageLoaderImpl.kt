package iterable.messages

import com.iterable.iterableapi.P_2
import com.iterable.iterableapi.U_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

class IterableMessageLoaderImpl(
    private val api: P_2?,
) : IterableMessageLoader {

    override fun fetchHighlightMessages(): Flow<List<IterableMessage>?> {
        // Without an api, collectors get a single null and the flow completes.
        val api = api ?: return flowOf(null)
        return callbackFlow {
            val initial = api.b(258)?.map { it.toIterableMessage() }
            trySend(initial)

            val listener = object : U_2 {
                // Collectors cannot tell this null apart from a missing api.
                override fun a() {
                    trySend(null)
                }

                // Unlike the carousel flow, null or empty results are forwarded here.
                override fun b() {
                    val updated = api.b(258)?.map { it.toIterableMessage() }
                    trySend(updated)
                }
            }

            // Registered before d() so callbacks raised during that call are not lost.
            api.c.add(listener)
            api.d()

            // Unregistering on close stops callbacks sending into a closed channel.
            awaitClose {
                api.c.remove(listener)
            }
        }
    }

    override fun fetchCarouselMessages(): Flow<List<IterableMessage>?> {
        val api = api ?: return flowOf(null)
        return callbackFlow {
            val initial = api.b(257)?.map { it.toIterableMessage() }
            trySend(initial)

            val listener = object : U_2 {
                override fun a() {
                    trySend(null)
                }

                override fun b() {
                    val items = api.b(257)
                    // Updates without messages are not forwarded
                    if (!items.isNullOrEmpty()) {
                        trySend(items.map { it.toIterableMessage() })
                    }
                }
            }

            api.c.add(listener)
            api.d()

            awaitClose {
                api.c.remove(listener)
            }
        }
    }
}
