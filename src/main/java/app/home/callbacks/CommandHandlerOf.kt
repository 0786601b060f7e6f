package app.home.callbacks

import app.requests.RequestHandler

/**
 * A screen's request handler made from [handler] (true: the request is consumed); the screens add
 * it to their lifecycle actions. CommandHandler(kind, target) is the merged callback class.
 */
fun CommandHandler(handler: (request: Any?) -> Any?): RequestHandler = RequestHandler(handler)
