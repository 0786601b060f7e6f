/*
 * Runs one pending request's call on the calling thread and stores its result or error. Then, on
 * the main thread, it decides delivery by the client's target. No client or a DEFAULT target
 * delivers at once. SEQUENCE holds results until every queued request has finished or been
 * canceled. IGNORE drops the queued requests ahead of this one. The state shared with TaskExecutor
 * is its pending map, keyed by client.
 */
package app.places3

internal class RequestRunnable(
    private val dispatcher: TaskExecutor,
    private val requestCall: PendingRequest<*>,
) : Runnable {
    override fun run() {
        TaskExecutor.mainHandler.post {
            requestCall.callback.getListeners(requestCall.request).forEach { it.delegate?.javaClass }
        }
        with(requestCall.request) {
            try {
                // delivered is true only while the call runs, and it is cleared on both success
                // and failure.
                delivered = true
                requestCall.result = response.call()
                delivered = false
            } catch (e: Exception) {
                e.printStackTrace()
                delivered = false
                requestCall.error = e
            }
            TaskExecutor.mainHandler.post {
                // A canceled request gets onCanceled and no result, whatever the call produced.
                if (canceled) {
                    requestCall.callback.onCanceled(requestCall.request)
                    return@post
                }
                // A request no longer in its client's pending list, such as one dropped by an
                // earlier IGNORE pass, is skipped. The !! throws if the client has no list.
                if (dispatcher.pending[this.client]!!.contains(requestCall)) {
                    val client = this.client
                    if (client != null && client.target != RequestTarget.DEFAULT) {
                        if (client.target == RequestTarget.SEQUENCE) {
                            // Deliver every queued request once all of them have finished
                            val pendingRequests = dispatcher.pending[client]!!
                            finishedRequests.add(requestCall)
                            // For example, with A, B and C queued, B finishing first waits. When A
                            // finishes it waits on C. When C finishes, all three are delivered in
                            // queue order and removed.
                            if (pendingRequests.all { it in finishedRequests || it.request.canceled }) {
                                val iterator = pendingRequests.iterator()
                                while (iterator.hasNext()) {
                                    val next = iterator.next()
                                    finishedRequests.remove(next)
                                    TaskExecutor.deliverResult(next)
                                    iterator.remove()
                                }
                            }
                            return@post
                        }
                        if (client.target == RequestTarget.IGNORE) {
                            // Drop the requests queued before this one, then deliver it
                            val iterator = dispatcher.pending[client]!!.iterator()
                            while (iterator.hasNext()) {
                                // The loop stops at this request, which stays in the list; every
                                // entry before it is removed.
                                if (iterator.next() === requestCall) {
                                    TaskExecutor.deliverResult(requestCall)
                                    return@post
                                }
                                iterator.remove()
                            }
                        }
                        return@post
                    }
                    // Covers a null client and the DEFAULT target: the request leaves the queue
                    // and is delivered alone.
                    dispatcher.pending[client]!!.remove(requestCall)
                    TaskExecutor.deliverResult(requestCall)
                }
            }
        }
    }

    private companion object {
        // Sequence requests that have finished and await delivery; touched only on the main thread.
        // Kept by identity, since requests with the same key and client compare equal.
        private val finishedRequests: MutableSet<PendingRequest<*>> =
            java.util.Collections.newSetFromMap(java.util.IdentityHashMap())
    }
}
