package app.booking.ui

import app.places.model.SearchSession
import kotlin.Function3
import com.soldevex.data.error.GoogleApiException
import com.soldevex.domain.place.PlaceItem
import app.places2.Prediction
import com.google.android.gms.tasks.CancellationTokenSource

/**
 * fetchPlaces hands back a CancellationTokenSource.
 */
interface PlaceSearchClient {
    fun fetchPlaces(query: String, onResult: Function3<List<Prediction?>, SearchSession?, GoogleApiException?, Unit>): CancellationTokenSource

    /**
     * The session is nullable, so a place id alone is accepted; the callback gets null when the
     * place can't be fetched.
     */
    fun fetchPlace(placeId: String, autocompleteSessionToken: SearchSession?, callback: (PlaceItem?) -> Unit)
}
