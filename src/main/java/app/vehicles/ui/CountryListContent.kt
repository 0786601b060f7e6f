/*
 * Builds the lazy list items for a search screen: a header item and an animated item are always
 * added, then an optional make and model section and an optional country section, each led by a
 * divider. Which sections appear depends on the two visibility values in state and on the two
 * Boolean State flags, all read while the content is being built. Callbacks and helper objects
 * from the constructor are passed unchanged to the row composables.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleState
import addvehicle.viewmodel.MakeAndModelSearchResult
import addvehicle.viewmodel.MakeAndModelSearchState
import addvehicle.viewmodel.SearchState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.State

/**
 * Builds the LazyColumn content of the vehicle search screen.
 */
class CountryListContent(
    private val state: AddVehicleState,
    private val listState: n1.C_2,
    private val onItemClick: (Int) -> Unit,
    private val onCountryClick: (Int) -> Unit,
    private val onSearchChange: (Int) -> Unit,
    private val showLoading: State<Boolean>,
    private val showEmpty: State<Boolean>,
    private val onRetry: () -> Unit,
    private val onSelect: (Int) -> Unit,
    private val contentPadding: androidx.compose.ui.platform.SoftwareKeyboardController,
    private val onDismiss: (String) -> Unit,
    private val scrollState: n1.o_2
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            StickyHeaderContent(listState, state, onItemClick, onCountryClick, onSearchChange, showLoading, showEmpty)
        }

        scope.item(key = null) {
            AnimatedItemContent(state, onRetry)
        }

        // The make and model section needs both a ShowSearch value and showLoading set to true; if
        // either is missing, neither its divider nor its rows are added.
        if (state.makeAndModelSearchVisibility is MakeAndModelSearchState.ShowSearch && showLoading.value) {
            scope.item(key = null) {
                HorizontalDivider()
            }
            // results is a List<MakeAndModelSearchResult>
            val results: List<MakeAndModelSearchResult> = (state.makeAndModelSearchVisibility as MakeAndModelSearchState.ShowSearch).results

            // Each result is keyed by its hashCode, and LazyColumn needs keys to be unique across
            // the whole list.
            scope.items(results, key = { it.hashCode() }) { result ->
                SelectVehicleSheetContent(result, state, onSelect)
            }
        }

        // Copying the value into a local lets the is-check below smart-cast it, so no explicit
        // cast is needed as in the make and model section.
        val countryState = state.countryStateVisibility
        // Shown when forced visible or when a search query has been typed.
        if (countryState is SearchState.ShowSearch && (showEmpty.value || !countryState.searchQuery.isNullOrBlank())) {
            scope.item(key = null) {
                HorizontalDivider()
            }
            // The count is computed once and passed to every row, so with three matches each row
            // gets 3.
            val resultCount = countryState.results.size

            // Each country value is its own key, so the same value cannot appear twice in the
            // results.
            scope.items(countryState.results, key = { it }) { country ->
                MatchedItemRow(
                    country,
                    state,
                    resultCount,
                    contentPadding,
                    onDismiss,
                    scrollState
                )
            }
        }
    }
}
