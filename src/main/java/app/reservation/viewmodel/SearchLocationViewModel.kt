package app.reservation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.Ampli
import app.booking.ui.PlaceSearchClient
import app.camera3.AnalyticsTracker
import app.location.LocationProvider
import app.places.FavouritePlacesManager
import app.places.RecentPlacesRepository
import com.soldevex.domain.place.PlaceItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The search-location sheet: the typed query, the user's favourite places and recent places
 * matching it, the favourite edit dialog, and the use-my-location action (permission, location
 * switch, then the place at the device's position).
 */
class SearchLocationViewModel(
    val placesApi: PlaceSearchClient,
    val placeManager: RecentPlacesRepository,
    val favsManager: FavouritePlacesManager,
    val locationManager: LocationProvider,
    val analytics: AnalyticsTracker,
    val ampli: Ampli,
) : ViewModel() {

    data class QueryState(val query: String = "")

    /** A place row; [isFavourite] tells whether the place is among the saved favourites. */
    data class SearchItem(val placeItem: PlaceItem, val isFavourite: Boolean) {
        /** The row key: the place id, else description and sub-description joined by "_". */
        val id: String
            get() = placeItem.placeId ?: "${placeItem.description}_${placeItem.subDescription}"
    }

    data class DialogData(val placeItem: PlaceItem, val isFavourite: Boolean)

    data class UiState(
        val favouriteItems: List<SearchItem> = emptyList(),
        val recentItems: List<SearchItem> = emptyList(),
        val showEditFavouriteDialog: DialogData? = null,
    )

    sealed class SearchLocationEvent {
        object RequestLocationPermission : SearchLocationEvent()
        object RequestTurnOnLocation : SearchLocationEvent()
        data class UseCurrentLocation(val placeItem: PlaceItem) : SearchLocationEvent()
        data class Error(val error: Throwable) : SearchLocationEvent()
        data class Loading(val show: Boolean) : SearchLocationEvent()
    }

    val queryState = MutableStateFlow(QueryState())
    val uiState = MutableStateFlow(UiState())

    private val eventFlow = MutableSharedFlow<SearchLocationEvent>()
    val eventFlowShared: SharedFlow<SearchLocationEvent> = eventFlow.asSharedFlow()

    init {
        viewModelScope.launch { favsManager.load() }
        viewModelScope.launch {
            combine(queryState, favsManager.favourites, placeManager._recentsState) { query, favourites, recents ->
                Triple(query.query, favourites, recents)
            }.collect { (query, favourites, recents) ->
                val favouriteItems = favourites.filter { it.matches(query) }.map { SearchItem(it, true) }
                val recentItems = recents.filter { it.matches(query) && it !in favourites }.map { SearchItem(it, false) }
                uiState.update { it.copy(favouriteItems = favouriteItems, recentItems = recentItems) }
            }
        }
    }

    private fun PlaceItem.matches(query: String): Boolean =
        query.isBlank() ||
            description?.contains(query, ignoreCase = true) == true ||
            subDescription?.contains(query, ignoreCase = true) == true

    /** The use-my-location action. */
    fun handleAction() {
        viewModelScope.launch { loadCurrentLocation() }
    }

    /** After the permission request: with every permission granted the location is loaded. */
    suspend fun onLocationPermissionResult(allGranted: Boolean) {
        if (allGranted) loadCurrentLocation()
    }

    /**
     * Asks for the permission or the location switch when either is missing; else resolves the
     * place at the device's position and hands it on, with a loader meanwhile.
     */
    suspend fun loadCurrentLocation() {
        if (!locationManager.hasLocationPermission()) {
            eventFlow.emit(SearchLocationEvent.RequestLocationPermission)
            return
        }
        if (!locationManager.isLocationServicesOn()) {
            eventFlow.emit(SearchLocationEvent.RequestTurnOnLocation)
            return
        }
        eventFlow.emit(SearchLocationEvent.Loading(true))
        try {
            // The provider reports the device's position; the handler names the place after the query.
            val place = locationManager.currentPlace?.first()?.let { PlaceItem.createCurrentLocationItem("", it) }
            eventFlow.emit(SearchLocationEvent.Loading(false))
            if (place != null) {
                eventFlow.emit(SearchLocationEvent.UseCurrentLocation(place))
            }
        } catch (error: Exception) {
            eventFlow.emit(SearchLocationEvent.Loading(false))
            eventFlow.emit(SearchLocationEvent.Error(error))
        }
    }

    fun toggleFavourite(place: PlaceItem) {
        viewModelScope.launch {
            if (favsManager.isFavourite(place)) favsManager.remove(place) else favsManager.add(place)
        }
    }

    suspend fun addFavourite(item: SearchItem) {
        favsManager.add(item.placeItem)
    }

    suspend fun removeFavourite(place: PlaceItem) {
        favsManager.remove(place)
        uiState.update { it.copy(showEditFavouriteDialog = null) }
    }

    suspend fun renameFavourite(name: String, place: PlaceItem) {
        favsManager.rename(name, place)
        uiState.update { it.copy(showEditFavouriteDialog = null) }
    }
}
