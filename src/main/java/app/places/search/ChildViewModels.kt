package app.places.search

import app.requests.RequestStateHolder
import app.ui4.BaseViewModel
import app.ui4.observeWithAdapter
import app.viewstate.ResultHolder

/**
 * Makes [children] part of this view model: the requests and progress results that a child
 * raises are passed on through this view model's own streams, so the screen observing this view
 * model sees them. Children with no such streams take part without passing anything on.
 */
fun BaseViewModel.addChildViewModels(children: List<Any>) {
    children.forEach { child ->
        if (child is RequestStateHolder) getRequestState().observeWithAdapter(child.getRequestState())
        if (child is ResultHolder) result.observeWithAdapter(child.result)
    }
}
