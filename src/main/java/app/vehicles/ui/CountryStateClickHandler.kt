/*
 * Applies a picked country or state to the view model's shared state flow. It narrows the results
 * to exact matches and recomputes whether Done is enabled.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleViewModel
import addvehicle.viewmodel.SearchState
import kotlinx.coroutines.flow.update

/** Country/state selection from the search results. */
class CountryStateClickHandler(
    receiver: AddVehicleViewModel,
) : (String) -> Unit by { selection ->
        receiver.mutableState.update { state ->
            val visibility = state.countryStateVisibility
            if (visibility is SearchState.ShowSearch) {
                // The match is case-insensitive and on the whole string, so states [Texas, Ohio]
                // with the selection "TEXAS" leave only [Texas].
                val filtered =
                    receiver.states.filter {
                        it.equals(selection, ignoreCase = true)
                    }
                // Done needs both a non-blank plate and a non-blank selection.
                state.copy(
                    countryStateVisibility =
                        visibility.copy(
                            selectedCountryState = selection,
                            searchQuery = selection,
                            searchResults = filtered,
                        ),
                    doDoneEnabled = state.numberPlateInput.isNotBlank() && selection.isNotBlank(),
                )
            } else {
                // Outside ShowSearch the click changes nothing.
                state
            }
        }
    }
