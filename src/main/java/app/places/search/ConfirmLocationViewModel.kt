package app.places.search

import app.providers2.SearchResultItem
import com.soldevex.domain.place.PlaceItem
import ui.viewmodel.BaseViewModel

class ConfirmLocationViewModel : BaseViewModel() {
    var selectedResult: SearchResultItem? = null

    /**
     * Events for either confirming a search result or choosing a place.
     */
    sealed class ConfirmLocationEvent {
        data class ConfirmLocationId(
            val searchResultItem: SearchResultItem
        ) : ConfirmLocationEvent()

        data class LocationSelected(
            val placeItem: PlaceItem
        ) : ConfirmLocationEvent()
    }
}
