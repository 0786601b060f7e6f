package app.requests

/**
 * Returning true marks the request consumed and stops RequestCallback from trying later handlers.
 */
open class RequestHandler(val handler: (request: Request) -> Boolean)
