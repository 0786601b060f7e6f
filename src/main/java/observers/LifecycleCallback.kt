package observers

import app.requests.RequestHandler

/**
 * A screen callback registered among its request handlers: [function] runs for each request the
 * screen receives and, not returning true, leaves the request to the later handlers (as
 * ui.host.CancelFunction).
 */
class LifecycleCallback(function: (Any?) -> Any?) : RequestHandler(function)
