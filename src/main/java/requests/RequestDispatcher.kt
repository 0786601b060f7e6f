package requests

import api.PublicApiBase
import app.places3.DataResponse
import app.places3.Request

/**
 * Receives what a queued request produced, on the main thread.
 */
interface RequestDispatcher {
    interface Callback {
        /** The listeners waiting for this request. */
        fun getListeners(request: Request<*>): List<PublicApiBase<*>>

        fun onResponse(response: DataResponse)

        fun onCanceled(request: Request<*>)
    }
}
