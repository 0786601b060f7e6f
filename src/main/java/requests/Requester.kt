package requests

/** The booking screens' name for a holder of one-off requests: the app's [app.requests.RequestStateHolder]. */
typealias Requester = app.requests.RequestStateHolder
