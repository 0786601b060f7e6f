/*
 * Holds the search result picked in a location-confirmation dialog and sends confirmation events
 * for it.
 */
package app.places.search

import app.providers2.SearchResultItem
import app.requests.Request
import com.soldevex.domain.place.PlaceItem
import ui.viewmodel.BaseViewModel

class ConfirmLocationViewModel : BaseViewModel() {
    /**
     * Must be set before confirmLocationId is called, since that call requires it to be non-null
     * and throws otherwise.
     */
    var selectedResult: SearchResultItem? = null

    /** The dialog's button (its layout's click binding): the user confirms the space's location id. */
    fun confirmLocationId() = sendEffect(ConfirmLocationEvent.ConfirmLocationId(requireNotNull(selectedResult)))

    sealed class ConfirmLocationEvent : Request() {
        data class ConfirmLocationId(
            val searchResultItem: SearchResultItem
        ) : ConfirmLocationEvent()

        data class LocationSelected(
            val placeItem: PlaceItem
        ) : ConfirmLocationEvent()
    }
}
