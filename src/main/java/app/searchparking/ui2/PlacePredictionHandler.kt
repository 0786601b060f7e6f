/*
 * Handles the outcome of a place autocomplete query for a search fragment and is passed around as
 * a three-argument function. It clears the query-in-progress flag, then either turns predictions
 * into Google-location PlaceItems that share the session token, or forwards the error. If neither
 * branch matches, only the flag changes.
 */
package app.searchparking.ui2

import advertising.logDebug
import app.places.LocationType
import app.places.model.SearchSession
import app.places2.Prediction
import com.soldevex.data.error.GoogleApiException
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.ui.fragment.SearchPlaceFragment

class PlacePredictionHandler(
    private val fragment: SearchPlaceFragment,
) : Function3<List<Prediction>?, SearchSession?, GoogleApiException?, Unit> {
    override fun invoke(
        predictions: List<Prediction>?,
        session: SearchSession?,
        throwable: GoogleApiException?,
    ) {
        // The flag is cleared before any checks, so even an ignored result ends the running state.
        fragment.viewModel.isQueryInProgress = false
        // Success requires a list and a session with no error. Predictions without a placeId are
        // dropped by mapNotNull.
        if (predictions != null && session != null && throwable == null) {
            logDebug("GooglePlaceTask", "Query completed. Received ${predictions.size} predictions.")
            val placeItems =
                predictions.mapNotNull { it.placeId?.let { placeId ->
                    PlaceItem(
                        LocationType.GOOGLE_LOCATION,
                        placeId = placeId,
                        // Name is the text before the first comma
                        locationName = it.description?.let { description ->
                            val commaIndex = description.indexOf(",")
                            // If there is no comma (-1) or the comma is at index 0, the whole
                            // description becomes the name. For example, "Main St, Springfield"
                            // gives "Main St".
                            if (commaIndex > 0) description.substring(0, commaIndex) else description
                        },
                        // Address is the text after the first ", "
                        locationAddress = it.description?.let { description ->
                            val start = description.indexOf(",") + 2
                            // With no comma, start is 1 and the address is null. For "Main St,
                            // Springfield", the comma is at 7, start is 9, and the address is
                            // "Springfield". A comma in the last two positions also gives null.
                            if (start in 2 until description.length) description.substring(start) else null
                        },
                        sessionToken = session
                    )
                } }
            fragment.viewModel.onPlacePredictions(null, placeItems)
        } else if (throwable != null) {
            // The error is passed with a null list.
            fragment.viewModel.onPlacePredictions(throwable, null)
        }
    }
}
