package handler

import android.os.Looper
import api.PublicApiBase
import app.places3.DataResponse
import app.places3.Request
import app.places3.TaskExecutor
import app.places3.TaskQueue
import requests.RequestDispatcher

/**
 * Runs the requests of the legacy remote data sources. Each data source (the owner) registers
 * listeners under request keys; when a request it executes finishes, the owner's listeners for
 * that request's key get the response. Listeners are added from any thread (a cached loader's background runner
 * asks again as the screen's own request is made), so the listener map is only touched under the handler's lock.
 */
class DataHandler(private val taskQueue: TaskQueue = TaskExecutor()) {

    val listeners: MutableMap<Any, MutableList<PublicApiBase<*>>> = HashMap()

    @Synchronized
    fun addListener(owner: Any, listener: PublicApiBase<*>) {
        listeners.getOrPut(owner) { ArrayList() }.add(listener)
    }

    /** Drops the owner's listeners for [key]. */
    @Synchronized
    fun remove(owner: Any, key: String) {
        val ownerListeners = listeners[owner] ?: return
        ownerListeners.removeAll { it.key == key }
        if (ownerListeners.isEmpty()) {
            listeners.remove(owner)
        }
    }

    /**
     * Requests queued and not answered yet, by identity: requests are equal by key and client, and a new request of
     * the same key (a summary asked again while the cancelled one's answer is still on its way) must still run.
     */
    private val running: MutableSet<Request<*>> =
        java.util.Collections.synchronizedSet(java.util.Collections.newSetFromMap(java.util.IdentityHashMap()))

    /**
     * Queues [request] for [owner]'s listeners. A request published again while it still runs (a data source that
     * reuses its pending request and only adds a listener) is not run twice: the one answer reaches every listener.
     */
    fun execute(owner: Any, request: Request<*>?) {
        if (request == null) {
            return
        }
        // TaskExecutor's queues are unsynchronized and its answers are handed out on the main thread, so a request
        // made on another thread (the recent-bookings cache's serial runner) is queued from the main thread too.
        if (Looper.myLooper() !== TaskExecutor.mainHandler.looper) {
            TaskExecutor.mainHandler.post { execute(owner, request) }
            return
        }
        if (!running.add(request)) {
            return
        }
        taskQueue.enqueue(request, OwnerCallback(owner))
    }

    private inner class OwnerCallback(private val owner: Any) : RequestDispatcher.Callback {
        override fun getListeners(request: Request<*>): List<PublicApiBase<*>> =
            synchronized(this@DataHandler) { listeners[owner]?.filter { it.key == request.key }.orEmpty() }

        override fun onResponse(response: DataResponse) {
            running.remove(response.request)
            for (listener in getListeners(response.request)) {
                listener.delegate?.onResult(response)
            }
        }

        override fun onCanceled(request: Request<*>) {
            running.remove(request)
            for (listener in getListeners(request)) {
                listener.onCancelled(request)
            }
        }
    }
}
