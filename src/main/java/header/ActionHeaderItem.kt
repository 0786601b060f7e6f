package header

import app.requests.RequestHandler

/**
 * A checkout header's component with one action, registered with the screen's callbacks: the
 * header's action sends [Action], [onAction] runs for it, and any other request is left unhandled
 * (null), as the checkout's other header item does with its upgrade link.
 */
class ActionHeaderItem(val onAction: () -> Unit) : RequestHandler({ request ->
    if (request === Action) onAction() else null
}) {

    /** The request the header's action sends. */
    object Action
}
