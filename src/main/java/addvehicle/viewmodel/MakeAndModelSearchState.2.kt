package addvehicle.viewmodel

/**
 * Besides showing or hiding the search, a third state shows a warning with no query or results.
 */
sealed interface MakeAndModelSearchState {
    data class ShowSearch(
        val searchQuery: String,
        val results: List<MakeAndModelSearchResult>,
        val selectedMakeAndModel: MakeAndModelSearchResult?
    ) : MakeAndModelSearchState

    data object ShowWarning : MakeAndModelSearchState
    data object Hidden : MakeAndModelSearchState
}
