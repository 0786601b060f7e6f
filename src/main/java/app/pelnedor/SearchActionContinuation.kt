package app.pelnedor

import kotlinx.coroutines.CoroutineScope
import weldelix.WeldeLixViewModel

/** Continuation that processes a suggested search query. */
internal class SearchActionContinuation(
    private val viewModel: WeldeLixViewModel,
    private val query: String,
    private val suggestion: WeldeLixViewModel.SearchItem.Location.Suggestion,
) : suspend (CoroutineScope) -> Unit {
    /** Passes the selected query and suggestion to the view model. */
    override suspend fun invoke(p1: CoroutineScope) {
        // The query and suggestion are fixed at construction, so relaunching repeats the same
        // selection.
        viewModel.selectSuggestion(query, suggestion)
    }
}
