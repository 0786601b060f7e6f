package appnav

import androidx.fragment.app.FragmentActivity
import app.requests.RequestHandler
import app.requests.RequestSource

object AppNavigator {
    /**
     * Hands a request that a fragment's own handlers did not take to the handlers of its host
     * activity, in their order; the first that accepts it ends the search.
     */
    class ActivityHandler(activity: FragmentActivity) : RequestHandler({ request ->
        val handlers = (activity as? RequestSource)?.getRequests().orEmpty()
        handlers.any { it.handler(request) == true }
    })
}
