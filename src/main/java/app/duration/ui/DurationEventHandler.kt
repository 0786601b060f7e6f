/*
 * Routes each view-model event to exactly one callback: failures to onError, results to onResult,
 * selections to onEvent with their details.
 */
package app.duration.ui

import app.callbacks.CallbackDispatcher
import app.callbacks.CallbackRouter
import app.checkout.CheckoutActionHandler
import duration.viewmodel.DurationSelectViewModel
import kotlinx.coroutines.flow.FlowCollector

class DurationEventHandler(
    private val onError: CallbackDispatcher,
    private val onResult: CallbackRouter,
    private val onEvent: CheckoutActionHandler,
) : FlowCollector<DurationSelectViewModel.DurationEvent> {

    override suspend fun emit(value: DurationSelectViewModel.DurationEvent) {
        // Having no else branch, this when must cover every event type, so a new one fails to
        // compile until routed here.
        return when (value) {
            is DurationSelectViewModel.DurationEvent.Failure -> onError.invoke(value.error)
            is DurationSelectViewModel.DurationEvent.Result -> onResult.invoke(value.result)
            is DurationSelectViewModel.DurationEvent.Selected -> onEvent.invoke(value.selection, value.details)
        }
    }
}
