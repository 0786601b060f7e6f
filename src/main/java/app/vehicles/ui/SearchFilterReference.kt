/*
 * Updates the country/state search when the query text changes. It keeps the typed query and the
 * states that contain it, and recomputes whether Done is enabled.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleViewModel
import addvehicle.viewmodel.SearchState
import kotlinx.coroutines.flow.update

/** Search query change — updates search state with filtered results. */
class SearchFilterReference(
    receiver: AddVehicleViewModel,
) : (String) -> Unit by { query ->
        receiver.mutableState.update { state ->
            val visibility = state.countryStateVisibility
            if (visibility is SearchState.ShowSearch) {
                val filtered =
                    receiver.states.filter {
                        // The match is a case-insensitive substring test: the query "ar" keeps
                        // Arkansas and Maryland, and an empty query keeps every state.
                        it.lowercase().contains(query.lowercase())
                    }
                // Done uses the earlier selection, which typing does not change.
                state.copy(
                    countryStateVisibility =
                        visibility.copy(
                            searchQuery = query,
                            searchResults = filtered,
                        ),
                    doDoneEnabled =
                        state.numberPlateInput.isNotBlank() &&
                            visibility.selectedCountryState != null,
                )
            } else {
                state
            }
        }
    }
