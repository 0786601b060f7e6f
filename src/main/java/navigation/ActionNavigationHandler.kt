package navigation

import app.requests.RequestHandler

/** Carries out the close request ([NavigationEvent.Close]) with [onClose]; other requests pass on. */
class ActionNavigationHandler(onClose: () -> Unit) : RequestHandler({ request ->
    if (request is NavigationEvent.Close) {
        onClose()
        true
    } else {
        false
    }
})
