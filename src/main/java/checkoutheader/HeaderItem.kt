package checkoutheader

import app.requests.RequestHandler

/**
 * The checkout header's component, registered with the screen's callbacks. The header's upgrade
 * link sends [OpenUpgrade]; the screen's [onOpenUpgrade] runs for it, and any other request is
 * left unhandled (null).
 */
open class HeaderItem(val onOpenUpgrade: () -> Unit) : RequestHandler({ request ->
    if (request === OpenUpgrade) onOpenUpgrade() else null
}) {

    /** The request the header's upgrade link sends. */
    object OpenUpgrade
}
