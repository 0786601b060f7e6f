package app.checkout.navigation

import app.requests.Request
import app.requests.RequestStateHolder
import app.ui4.BaseViewModel
import app.viewstate.EventLiveData
import app.viewstate.ResultState

/** A view model's request stream, as the checkout coordinator wires it to its navigators. */
val RequestStateHolder.requestState: EventLiveData<Request> get() = getRequestState()

/** The stream of navigation and sign-in requests a view model takes in (its request stream). */
val BaseViewModel.authEvents: EventLiveData<Request> get() = getRequestState()

/** A view model's result stream (loading, progress, completion), as the coordinator forwards it. */
val BaseViewModel.loadingState: EventLiveData<ResultState> get() = result
