/*
 * Keeps a nullable search result and defines two UI events, one carrying a selected PlaceItem and
 * one carrying a SearchResultItem to confirm.
 */
package com.soldevex.feature.searchparking.viewmodel

import com.soldevex.data.manager.place.PlaceItem
import ff.UiEvent
import app.ui4.BaseViewModel
import app.providers2.SearchResultItem

class BeforeYouPayViewModel : BaseViewModel() {

    var searchResult: SearchResultItem? = null

    sealed class Event : UiEvent() {
        data class LocationSelected(val placeItem: PlaceItem) : Event()
        data class ConfirmLocationId(val searchResultItem: SearchResultItem) : Event()
    }
}
