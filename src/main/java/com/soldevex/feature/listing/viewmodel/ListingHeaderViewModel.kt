/*
 * Holds a listing, its search result and an optional price as separate LiveData that a listing
 * header can observe.
 */
package com.soldevex.feature.listing.viewmodel

import androidx.lifecycle.MutableLiveData

import app.listing.Listing

import app.ui4.BaseViewModel

import parking.search.model.ParkingSearchResult

class ListingHeaderViewModel : BaseViewModel() {
    val searchResult = MutableLiveData<ParkingSearchResult>()

    val listing = MutableLiveData<Listing>()

    val price = MutableLiveData<Double?>()
}
