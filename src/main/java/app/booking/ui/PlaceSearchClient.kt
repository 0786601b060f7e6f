package app.booking.ui

import app.places.model.SearchSession
import kotlin.Function3 as ResultCallback
import com.soldevex.data.error.GoogleApiException
import com.soldevex.domain.place.PlaceItem
import app.places2.Prediction
import com.google.android.gms.tasks.CancellationTokenSource as PendingRequest

/**
 * fetchPlaces hands back a PendingRequest.
 */
interface PlaceSearchClient {
    fun fetchPlaces(query: String, onResult: ResultCallback<List<Prediction?>, SearchSession?, GoogleApiException?, Unit>): PendingRequest

    /**
     * The session is nullable, so a place id alone is accepted; the callback gets null when the
     * place can't be fetched.
     */
    fun fetchPlace(placeId: String, autocompleteSessionToken: SearchSession?, callback: (PlaceItem?) -> Unit)
}
