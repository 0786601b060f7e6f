package api

import app.places3.Request
import app.places3.ResultCallback

/**
 * A listener registered for the requests sent under [key]; the request executor hands each
 * request of that key and its response to [delegate].
 */
open class PublicApiBase<T>(val key: String) {
    var delegate: ResultCallback<T>? = null

    open fun onCancelled(request: Request<*>) {
    }
}
