package app.requests

import app.viewstate.ErrorSink
import app.viewstate.ScreenState

/**
 * Kind 0 routes a Request to the target's handlers; every other kind shows a material error
 * (ScreenState.MaterialErrorWrapper) through ErrorSink.
 */
class RequestCallback(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // With no handlers, or none accepting, the request is dropped silently.
                val request = value as Request
                val iterator = (target as RequestSource).getRequests().iterator()
                // Stops at the first handler that accepts the request
                while (iterator.hasNext() && iterator.next().handler(request) != true) {
                }
            }
            else -> {
                val error = value as ScreenState.MaterialErrorWrapper
                val throwable = error.error
                (target as ErrorSink).showMaterialError(throwable, error.title, error.retryCallback)
            }
        }
    }
}
