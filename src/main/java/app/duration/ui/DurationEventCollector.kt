/*
 * Suspends while collecting viewModel.eventFlow, handing each event to a DurationEventHandler
 * built from the three callbacks; it returns only if the flow completes.
 */
package app.duration.ui

import app.callbacks.CallbackDispatcher
import app.callbacks.CallbackRouter
import app.checkout.CheckoutActionHandler
import duration.viewmodel.DurationSelectViewModel

suspend fun DurationEventCollector(
    viewModel: DurationSelectViewModel,
    onError: CallbackDispatcher,
    onResult: CallbackRouter,
    onEvent: CheckoutActionHandler,
) {
    viewModel.eventFlow.collect(
        DurationEventHandler(onError, onResult, onEvent)
    )
}
