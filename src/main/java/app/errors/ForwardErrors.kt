package app.errors

import app.ui4.BaseViewModel
import app.ui4.observeWithAdapter

/**
 * Feeds the request stream of [source] (a checkout coordinator) into [target]'s, so the requests and
 * errors the coordinator raises reach the screen that observes [target]. Together with the result
 * and the screen states, this links a view model to its delegate.
 */
fun forwardErrors(target: BaseViewModel, source: BaseViewModel) {
    target.getRequestState().observeWithAdapter(source.getRequestState())
}
