/*
 * Controls the make/model section: a warning, a search with results and selection, or hidden.
 */
package addvehicle.viewmodel

sealed class MakeAndModelSearchState {
    /**
     * Set by onPerformLookup when the plate lookup fails.
     */
    data object ShowWarning : MakeAndModelSearchState()

    /**
     * A non-null selectedMakeAndModel is submitted directly, with no plate lookup.
     */
    data class ShowSearch(
        val searchQuery: String,
        val results: List<MakeAndModelSearchResult>,
        val selectedMakeAndModel: MakeAndModelSearchResult?,
    ) : MakeAndModelSearchState()

    data object Hidden : MakeAndModelSearchState()
}
