package handler

import api.PublicApiBase
import app.places3.DataResponse
import app.places3.Request
import app.places3.TaskExecutor
import app.places3.TaskQueue
import requests.RequestDispatcher

/**
 * Runs the requests of the legacy remote data sources. Each data source (the owner) registers
 * listeners under request keys; when a request it executes finishes, the owner's listeners for
 * that request's key get the response. Used from the main thread.
 */
class DataHandler(private val taskQueue: TaskQueue = TaskExecutor()) {

    val listeners: MutableMap<Any, MutableList<PublicApiBase<*>>> = HashMap()

    fun addListener(owner: Any, listener: PublicApiBase<*>) {
        listeners.getOrPut(owner) { ArrayList() }.add(listener)
    }

    /** Drops the owner's listeners for [key]. */
    fun remove(owner: Any, key: String) {
        val ownerListeners = listeners[owner] ?: return
        ownerListeners.removeAll { it.key == key }
        if (ownerListeners.isEmpty()) {
            listeners.remove(owner)
        }
    }

    fun execute(owner: Any, request: Request<*>?) {
        if (request == null) {
            return
        }
        taskQueue.enqueue(request, OwnerCallback(owner))
    }

    private inner class OwnerCallback(private val owner: Any) : RequestDispatcher.Callback {
        override fun getListeners(request: Request<*>): List<PublicApiBase<*>> =
            listeners[owner]?.filter { it.key == request.key }.orEmpty()

        override fun onResponse(response: DataResponse) {
            for (listener in getListeners(response.request)) {
                listener.delegate?.onResult(response)
            }
        }

        override fun onCanceled(request: Request<*>) {
            for (listener in getListeners(request)) {
                listener.onCancelled(request)
            }
        }
    }
}
