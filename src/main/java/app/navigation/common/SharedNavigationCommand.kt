package app.navigation.common

import app.requests.Request
import app.requests.RequestHandler
import ui.host.NavigationHost

/** A navigation request that any screen can carry out from its host (the command knows where it leads). */
abstract class SharedNavigationCommand : Request() {

    /** Carries the command out from [host]. */
    abstract fun navigate(host: NavigationHost)

    /** Carries out, from [host], each SharedNavigationCommand; other requests pass on. */
    class Handler(host: NavigationHost) : RequestHandler({ request ->
        if (request is SharedNavigationCommand) {
            request.navigate(host)
            true
        } else {
            false
        }
    })
}
