/*
 * Tracks the device location and keeps a list of parking search results for it. In init, a
 * coroutine collects locations from the provider. It writes a new Location into userLocation only
 * on the first fix or after a move of more than 500 m. A forever observer on userLocation then
 * clears the results and calls doNewSearch, which fills mutableSearchResults. The observer is
 * removed in onCleared, because observeForever is not tied to any lifecycle.
 */
package app.places.search

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.camera3.AnalyticsTracker
import app.location.LocationProvider
import app.location.LocationState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import quavemex.model.QuaveMexSearchResult
import searchparking.repository.SearchParkingRepository
import ui.viewmodel.BaseViewModel

class SearchParkingScreenViewModel(
    internal val searchParkingRepository: SearchParkingRepository,
    private val locationManager: LocationProvider,
    internal val analytics: AnalyticsTracker,
) : BaseViewModel() {

    private val userLocation = MediatorLiveData<Location>()
    internal val mutableSearchResults = MutableLiveData<List<QuaveMexSearchResult>>()
    val searchResults: LiveData<List<QuaveMexSearchResult>> get() = mutableSearchResults

    /**
     * Each newly published user location wipes the current results, so results for an older
     * position are not kept on screen, and searches around the new position.
     */
    private val locationObserver = Observer<Location> {
        mutableSearchResults.value = null
        doNewSearch(LatLng(it.latitude, it.longitude))
    }

    private var lastLatLng: LatLng? = null

    init {
        viewModelScope.launch {
            // collectLatest drops work on an older location when a newer one arrives. A null
            // location becomes Located(null) and is skipped below.
            locationManager.createBoundsForRadius(null)
                .map { location -> LocationState.Located(location?.let { LatLng(it.latitude, it.longitude) }) }
                .collectLatest { locationState ->
                when (locationState) {
                    is LocationState.Located -> {
                        val newLatLng = locationState.latLng
                        if (newLatLng != null) {
                            // Compares against the last published location, not the last one
                            // received, so small moves add up. For example, three 200 m steps in
                            // one direction publish on the third step, at 600 m.
                            val location = userLocation.value?.let { LatLng(it.latitude, it.longitude) }
                            // Only publish a new location once the user has moved far enough
                            if (location == null || SphericalUtil.computeDistanceBetween(
                                    location,
                                    newLatLng
                                ) > USER_LOCATION_DISTANCE_CHANGE_METERS
                            ) {
                                // The test is strictly greater than 500.0, so a move of exactly
                                // 500 m does not publish. Setting the value here fires
                                // locationObserver.
                                userLocation.value = Location(USER_LOCATION_PROVIDER).apply {
                                    latitude = newLatLng.latitude
                                    longitude = newLatLng.longitude
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }

        userLocation.observeForever(locationObserver)
    }

    override fun onCleared() {
        super.onCleared()
        userLocation.removeObserver(locationObserver)
    }

    private companion object {
        /**
         * Provider name given to every Location this class creates.
         */
        private const val USER_LOCATION_PROVIDER = "current_location"
        /**
         * Minimum distance, in meters, a new position must exceed before it is published.
         */
        private const val USER_LOCATION_DISTANCE_CHANGE_METERS = 500.0
    }
}
