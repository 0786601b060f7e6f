package observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.requests.RequestHandler

/**
 * A screen's lifecycle refresh, kept among its request handlers: it takes no request (each one goes
 * on to the later handlers) and, observing the screen's lifecycle, runs [function] each time the
 * screen comes to the front. (Running it for every request looped: the post-checkout step it runs
 * sends a request of its own when nothing is left to do.)
 */
class LifecycleCallback(val function: (Any?) -> Any?) : RequestHandler({ false }), DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        function(null)
    }
}
