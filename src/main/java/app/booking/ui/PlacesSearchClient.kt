/*
 * Queries place autocomplete predictions and single-place details through a Places client built
 * from the application and API key. fetchPlaces restricts results to a square around the last
 * known location when one exists, starts the request with a fresh session and passes success and
 * failure to handler objects that call back with predictions, session or error. It returns the
 * cancellation source so the caller can abort. fetchPlace looks up one place by id with a
 * caller-supplied session.
 */
package app.booking.ui

import com.soldevex.domain.place.PlaceItem
import app.di2.InjectingApplication
import app.location.LocationProvider
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.Place
import app.places.model.SearchSession
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import app.places.net.PlacesApiClient
import app.places2.Prediction
import app.tasks.ClearHandler
import kotlin.Function3
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.maps.android.SphericalUtil
import com.soldevex.data.error.GoogleApiException
import kotlin.Unit
import kotlin.math.sqrt

class PlacesSearchClient(
    private val context: InjectingApplication,
    private val locationManager: LocationProvider,
    private val googleApiKey: String
) : PlaceSearchClient {

    /**
     * Created on first use, so the client is not built until a search or lookup runs.
     */
    private val placesClient by lazy { PlacesApiClient.create(context, googleApiKey) }
    internal val sessionToken by lazy { SearchSession.newInstance() }

    override fun fetchPlaces(
        query: String,
        callback: Function3<List<Prediction?>, SearchSession?, GoogleApiException?, Unit>
    ): CancellationTokenSource {
        // Each call gets a new session token, separate from the lazy sessionToken property.
        val sToken: SearchSession = SearchSession.newInstance()
        val preditionsTask = CancellationTokenSource()

        val request = FindAutocompletePredictionsRequest.builder().apply {
            // With no last known location, no restriction is set and predictions are not limited
            // by area.
            locationManager.getLastKnownLatLng()?.let { nearbyLocation ->
                val diameter = 100_000 * sqrt(2.0)

                // The offset runs from the centre to each corner: 100 km × √2 ≈ 141,421 m along
                // the diagonal puts the corners 100 km north and east, and 100 km south and west,
                // giving a square about 200 km on a side.
                val sw: LatLng = SphericalUtil.computeOffset(nearbyLocation, diameter, SW_BEAR)
                val ne: LatLng = SphericalUtil.computeOffset(nearbyLocation, diameter, NE_BEAR)

                val bounds = LatLngBounds(sw, ne)
                val southwest = bounds.southwest ?: throw NullPointerException("Null southwest")
                val northeast = bounds.northeast ?: throw NullPointerException("Null northeast")
                // Restrict the predictions to the square around the current location
                setLocationRestriction(RectangularBounds.newInstance(southwest, northeast))

            }
            setQuery(query)
            setSessionToken(sToken)
            setCancellationToken(preditionsTask.token)
        }.build()

        val successTask = placesClient
            .findAutocompletePredictions(request)
            .addOnSuccessListener(
                PlacesFetchSuccess(
                    FetchResultHandler(0, callback, this),
                )
            )
        successTask.addOnFailureListener(
            TaskExecutors.MAIN_THREAD,
            PlacesFetchFailure(
                callback,
                this
            )
        )
        // The failure and completion listeners are attached to the task returned by
        // addOnSuccessListener, and both run on the main thread.
        successTask.addOnCompleteListener(
            TaskExecutors.MAIN_THREAD,
            ClearHandler(1)
        )

        return preditionsTask
    }

    override fun fetchPlace(
        placeId: String,
        token: SearchSession?,
        callback: (PlaceItem?) -> Unit
    ) {
        // Only id, display name and location are requested, which limits what the returned Place
        // carries.
        val request = FetchPlaceRequest
            .builder(
                placeId,
                listOf(
                    Place.Field.ID,
                    Place.Field.DISPLAY_NAME,
                    Place.Field.LOCATION
                )
            )
            .apply {
                setSessionToken(token)
            }.build()

        placesClient
            .fetchPlace(request)
            .addOnSuccessListener(PlaceSuccessWrapper(0, PlaceSuccessHandler(0, callback)))
            .addOnFailureListener(PlaceFailureHandler(0, callback))
    }

    companion object {
        /**
         * Compass headings in degrees clockwise from north, used as offsets toward the northeast
         * and southwest corners.
         */
        private const val NE_BEAR: kotlin.Double = 45.0
        private const val SW_BEAR: kotlin.Double = 225.0
    }
}
