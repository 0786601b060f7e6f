/*
 * Controls the country-state picker, which is shown only for US listings; the selected state is
 * sent on submit.
 */
package addvehicle.viewmodel

sealed class SearchState {
    data object Hidden : SearchState()
    data class ShowSearch(
        val searchQuery: String,
        val selectedCountryState: String?,
        val results: List<String>,
    ) : SearchState()
}
