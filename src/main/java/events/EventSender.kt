package events

import app.requests.Request
import app.requests.RequestStateHolder
import requests.Requester

/**
 * Sends one-off requests to a [Requester]; [DefaultImpls.send] is the form the booking screens' callbacks call.
 */
interface EventSender {
    object DefaultImpls {
        /** Publishes [request] once on the requester's request stream. */
        fun send(requester: Requester, request: Request) = RequestStateHolder.RequestSender.send(requester, request)
    }
}
