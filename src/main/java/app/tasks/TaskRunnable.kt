/*
 * Starts a search on a view model by setting the searching flag and a loading state. For a query
 * of four or more characters, it emits a submit event and issues a remote search, each only if
 * that query has not already been recorded for that purpose.
 */
package app.tasks

import app.places.search.SearchViewModel
import app.uicallbacks.SearchCallback
import app.viewstate.Event

class TaskRunnable(val type: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (type) {
            else -> {
                val viewModel = target as SearchViewModel
                viewModel.isSearching.setValue(true)
                val query = payload as String
                viewModel.searchState.setValue(SearchViewModel.SearchState.Loading)
                // A three-character query such as abc changes only the searching and loading
                // state.
                val shouldTrack = query.length >= 4 && !viewModel.trackedQueries.hasSeen(query)
                val shouldSearch = query.length >= 4 && !viewModel.searchedQueries.hasSeen(query)
                if (shouldTrack) {
                    val event = Event(SearchViewModel.UiEvent.QuerySubmitted(query))
                    viewModel.events.setValue(event)
                }
                if (shouldSearch) {
                    viewModel.isRemoteSearchPending = true
                    val callback = SearchCallback(4, viewModel)
                    viewModel.repository.search(query, false, callback)
                }
            }

        }
    }

}
