package events.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects the view model's result events in the given scope and calls the
 * matching callback for each one.
 */
fun EventSearchCollector(
    coroutineScope: CoroutineScope,
    viewModel: EventSearchViewModel,
    onSuccess: (EventNavigationParams) -> Unit,
    onError: (Throwable) -> Unit
) {
    // Collection runs until coroutineScope is cancelled, and the callbacks run in that scope's
    // context, so it decides their dispatcher.
    viewModel.resultsFlow
        .onEach { result ->
            when (result) {
                is EventSearchViewModel.SearchEvent.NavigateToSrp -> {
                    onSuccess(result.params)
                }
                is EventSearchViewModel.SearchEvent.Error -> {
                    onError(result.throwable)
                }
            }
        }
        .launchIn(coroutineScope)
}
