package app.requests

/**
 * A request handler for the requests of type [T] only: [handle] runs for each of them (the request
 * is then consumed); requests of any other type pass on to the next handler.
 */
inline fun <reified T> RequestHandler(crossinline handle: (T) -> Unit): RequestHandler =
    RequestHandler { request ->
        if (request is T) {
            handle(request)
            true
        } else {
            false
        }
    }
