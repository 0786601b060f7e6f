/*
 * Keeps the chosen search filters in LiveData and toggles each one in or out, setting its
 * isSelected flag and passing its key to the optional filter callback.
 */
package app.places.search

import androidx.lifecycle.MutableLiveData
import app.camera3.FeatureFlagSource
import app.providers2.ParkingSpaceFilter
import booking.SearchFilter
import ui.viewmodel.BaseViewModel

class SearchFilterViewModel(
    val featureFlagManager: FeatureFlagSource
) : BaseViewModel() {

    val selectedFilters = MutableLiveData<List<SearchFilter>>()
    var initialized: Boolean = false

    fun toggleFilter(searchFilter: SearchFilter) {
        // A null value counts as empty, so the first toggle of any filter adds it.
        val filterListToUpdate = selectedFilters.value.orEmpty().toMutableList()
        if (filterListToUpdate.contains(searchFilter)) {
            searchFilter.isSelected = false
            filterCallback?.removeFilter(searchFilter.key)
            filterListToUpdate.remove(searchFilter)
        } else {
            filterCallback?.applyFilter(searchFilter.key)
            searchFilter.isSelected = true
            filterListToUpdate.add(searchFilter)
        }
        // A new list is assigned so observers see a changed value; LiveData setValue must run on
        // the main thread.
        selectedFilters.value = filterListToUpdate
    }

    var filterCallback: ParkingSpaceFilter? = null
}
