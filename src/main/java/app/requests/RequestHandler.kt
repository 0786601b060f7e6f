package app.requests

/**
 * Returning true marks the request consumed and stops RequestCallback from trying later handlers;
 * any other result (false, Unit) lets the next handler try. The handlers are the app's merged
 * lambda classes, typed (Any?) -> Any?.
 */
open class RequestHandler(val handler: (request: Any?) -> Any?) {
    /** A handler that passes each request on to [other]'s handler. */
    constructor(other: RequestHandler) : this(other.handler)

    /** A handler that runs [action] for every request and never consumes it (the next handler still tries). */
    constructor(action: kotlin.reflect.KFunction0<Unit>) : this({ _ -> action() })
}
