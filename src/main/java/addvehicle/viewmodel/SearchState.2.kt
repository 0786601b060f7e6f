package addvehicle.viewmodel

/**
 * Either the search is shown with its query, its matches and an optional selection, or it is
 * hidden and carries nothing.
 */
sealed interface SearchState {
    data class ShowSearch(val searchQuery: String, val results: List<String>, val selectedCountryState: String?) :
        SearchState

    data object Hidden : SearchState
}
