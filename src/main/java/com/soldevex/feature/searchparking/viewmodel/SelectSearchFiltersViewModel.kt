/*
 * Holds the chosen search filters as a list and toggles one filter at a time, publishing a new
 * list each time.
 */
package com.soldevex.feature.searchparking.viewmodel

import androidx.lifecycle.MutableLiveData

import app.ui4.BaseViewModel

import booking.SearchFilter

class SelectSearchFiltersViewModel : BaseViewModel() {

    val searchFilters: MutableLiveData<List<SearchFilter>> = MutableLiveData()

    fun onSearchFilterToggled(searchFilter: SearchFilter) {
        // searchFilters must be set before toggling, or the !! throws. A copy is edited so
        // observers receive a new list.
        val searchFilters = searchFilters.value!!.toMutableList()
        if (searchFilters.contains(searchFilter)) {
            searchFilters.remove(searchFilter)
        } else searchFilters.add(searchFilter)
        this.searchFilters.value = searchFilters
    }
}
