package plugins

import androidx.navigation.NavController
import app.requests.Request
import app.requests.RequestHandler

/**
 * A screen's request handler for navigation requests ([Navigate]): it moves the NavController that [navController]
 * looks up when the request arrives. Other requests pass on to the next handler.
 */
class NavigationPlugin(navController: () -> NavController) : RequestHandler({ request ->
    if (request is Navigate) {
        navController().navigate(request.destinationId)
        true
    } else {
        false
    }
}) {
    /** Go to the destination (or action) [destinationId] of the screen's navigation graph. */
    data class Navigate(val destinationId: Int) : Request()
}
