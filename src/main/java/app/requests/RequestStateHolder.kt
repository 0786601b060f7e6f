package app.requests

import app.viewstate.Event
import app.viewstate.EventLiveData

interface RequestStateHolder {
    fun getRequestState(): EventLiveData<Request>

    /** Publishes [request] on this holder's request stream, wrapped in a new Event. */
    fun send(request: Request) = RequestSender.send(this, request)

    /** Publishes a navigation command on this holder's request stream, for its screen to carry out once. */
    fun navigate(command: Request) = RequestSender.send(this, command)

    object RequestSender {
        // Wraps the request in a new Event before publishing it.
        fun send(holder: RequestStateHolder, request: Request) {
            holder.getRequestState().value = Event(request)
        }
    }
}
