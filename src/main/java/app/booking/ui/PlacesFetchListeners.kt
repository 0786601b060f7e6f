package app.booking.ui

import app.places.LocationType
import app.places2.Prediction
import app.places.model.SearchSession
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.soldevex.data.error.GoogleApiException
import com.soldevex.domain.place.PlaceItem
import com.soldevex.jp.R

/**
 * The Places requests' listeners that PlacesSearchClient builds (R8-merged lambdas; kind 0 is the
 * only kind it constructs).
 */

/** Kind 0: hands the autocomplete predictions to the search callback with the client's session. */
class FetchResultHandler(
    private val kind: Int,
    private val callback: (List<Prediction?>, SearchSession?, GoogleApiException?) -> Unit,
    private val client: PlacesSearchClient,
) : (FindAutocompletePredictionsResponse) -> Unit {
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        when (kind) {
            else -> {
                val predictions = response.autocompletePredictions.map { prediction ->
                    Prediction(
                        description = prediction.getFullText(null).toString(),
                        matchedSubstrings = null,
                        id = prediction.placeId,
                        placeId = prediction.placeId,
                        reference = null,
                        types = prediction.placeTypes,
                    )
                }
                callback(predictions, client.sessionToken, null)
            }
        }
    }
}

/** The autocomplete success listener: runs [handler] on the response. */
class PlacesFetchSuccess(
    private val handler: (FindAutocompletePredictionsResponse) -> Unit,
) : OnSuccessListener<FindAutocompletePredictionsResponse> {
    override fun onSuccess(response: FindAutocompletePredictionsResponse) {
        handler(response)
    }
}

/** The autocomplete failure listener: no predictions, and the error for the search callback. */
class PlacesFetchFailure(
    private val callback: (List<Prediction?>, SearchSession?, GoogleApiException?) -> Unit,
    private val client: PlacesSearchClient,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        callback(emptyList(), client.sessionToken, GoogleApiException(exception as? ApiException, R.string.message_error_generic))
    }
}

/** Kind 0: the fetched place as a Google place item for the place callback. */
class PlaceSuccessHandler(
    private val kind: Int,
    private val callback: (PlaceItem?) -> Unit,
) : (FetchPlaceResponse) -> Unit {
    override fun invoke(response: FetchPlaceResponse) {
        when (kind) {
            else -> {
                val place = response.place
                callback(
                    PlaceItem(
                        type = LocationType.GOOGLE_LOCATION,
                        description = place.displayName,
                        placeId = place.id,
                        latLng = place.location,
                    )
                )
            }
        }
    }
}

/** Kind 0: the place fetch success listener, running [handler] on the response. */
class PlaceSuccessWrapper(
    private val kind: Int,
    private val handler: (FetchPlaceResponse) -> Unit,
) : OnSuccessListener<FetchPlaceResponse> {
    override fun onSuccess(response: FetchPlaceResponse) {
        when (kind) {
            else -> handler(response)
        }
    }
}

/** Kind 0: a failed place fetch answers the place callback with no place. */
class PlaceFailureHandler(
    private val kind: Int,
    private val callback: (PlaceItem?) -> Unit,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        when (kind) {
            else -> callback(null)
        }
    }
}
