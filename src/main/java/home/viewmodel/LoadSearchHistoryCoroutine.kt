/*
 * Feeds each emitted search history list into the view model through SearchHistoryCollector.
 */
package home.viewmodel

internal class LoadSearchHistoryCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.searchHistoryManager.searches.collect(SearchHistoryCollector(viewModel))
    }
}
