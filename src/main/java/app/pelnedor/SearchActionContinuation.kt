package app.pelnedor

import an.E_2
import weldelix.WeldeLixViewModel

/** Continuation that processes a suggested search query. */
internal class SearchActionContinuation(
    private val viewModel: WeldeLixViewModel,
    private val query: String,
    private val suggestion: WeldeLixViewModel.SearchItem.Location.Suggestion,
) : suspend (E_2) -> Unit {
    /** Passes the selected query and suggestion to the view model. */
    override suspend fun invoke(p1: E_2) {
        // The query and suggestion are fixed at construction, so relaunching repeats the same
        // selection.
        viewModel.selectSuggestion(query, suggestion)
    }
}
