package helpers

import android.app.Activity
import app.requests.Request
import app.requests.RequestHandler

/** Requests that a screen's view model addresses to the host activity. */
object ActivityHelper {

    /** Close the host activity. */
    object Finish : Request()

    /** The request handler that carries out [ActivityHelper]'s requests on [activity]; others pass on. */
    class Plugin(activity: Activity) : RequestHandler({ request ->
        when (request) {
            is Finish -> {
                activity.finish()
                true
            }
            else -> false
        }
    })
}
