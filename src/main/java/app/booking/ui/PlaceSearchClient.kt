package app.booking.ui

import autocomplete.SessionToken
import callback.ResultCallback
import com.soldevex.data.error.GoogleApiException
import places.PlaceAddress
import predictions.PlaceSuggestion
import app.places3.PendingRequest

/**
 * fetchPlaces hands back a PendingRequest.
 */
interface PlaceSearchClient {
    fun fetchPlaces(query: String, onResult: ResultCallback<List<PlaceSuggestion>, PlaceAddress, GoogleApiException, Unit>): PendingRequest

    /**
     * address is nullable, so a place id alone is accepted.
     */
    fun updateSelectedPlace(placeId: String, address: PlaceAddress?, autocompleteSessionToken: SessionToken)
}
