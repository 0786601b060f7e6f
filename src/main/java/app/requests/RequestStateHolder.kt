package app.requests

import app.viewstate.Event
import app.viewstate.EventLiveData

interface RequestStateHolder {
    fun getRequestState(): EventLiveData<Request>

    object RequestSender {
        // Wraps the request in a new Event before publishing it.
        fun send(holder: RequestStateHolder, request: Request) {
            holder.getRequestState().value = Event(request)
        }
    }
}
