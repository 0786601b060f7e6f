package app.places

import app.cache.CacheDataSource
import app.cache3.RecentSearchQueriesCacheDataSource
import com.google.android.gms.maps.model.LatLng
import app.maps.LatLngPredicate
import com.soldevex.domain.place.PlaceItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class RecentPlacesRepository(
    private val cacheDataSource: RecentSearchQueriesCacheDataSource,
    private val airportBoundsChecker: LatLngPredicate,
) {
    val recents: ArrayList<PlaceItem> = arrayListOf()
    val _recentsState: MutableStateFlow<List<PlaceItem>> = MutableStateFlow(emptyList())

    /** The stored recent places (UserManager clears it on sign-out). */
    val cache get() = cacheDataSource

    init {
        // Google places inside the airport bounds are flagged as potential airports. Loaded places
        // are appended after anything recents already holds.
        val callback: (List<PlaceItem>) -> Unit = { places ->
            val recentsWithPotentialAirports = arrayListOf<PlaceItem>()
            places.forEach { place ->
                if (place.type == LocationType.GOOGLE_LOCATION && airportBoundsChecker.contains(place.longitude!!, place.latitude!!)) {
                    recentsWithPotentialAirports.add(place.copy(potentialAirport = true))
                } else {
                    recentsWithPotentialAirports.add(place)
                }
            }
            recents.addAll(recentsWithPotentialAirports)
            _recentsState.update { recents.toList() }
        }
        cacheDataSource.readInBackground { callback(it.orEmpty()) }
    }

    /** The recent places the search list shows as history, newest first. */
    val historicLocations: List<PlaceItem> get() = recents

    /** The recent places, newest first. */
    val places: List<PlaceItem> get() = recents

    /** Saves [placeItem] as the newest recent place (see [saveRecent]). */
    fun add(placeItem: PlaceItem) = saveRecent(placeItem)

    /** Moves [placeItem] to the top of the recent places (see [bumpRecent]). */
    fun update(placeItem: PlaceItem) = bumpRecent(placeItem)

    fun saveRecent(placeItem: PlaceItem) {
        // Replace the place if it is already in the recent places list, or else insert it first
        val placeItemWithPotentialAirport = placeItem.copy(potentialAirport = null)

        // Only google or historic places are matched by placeId. Any other type is always inserted
        // as a new entry.
        val index = recents.indexOfFirst {
            (placeItemWithPotentialAirport.type == LocationType.GOOGLE_LOCATION || placeItemWithPotentialAirport.type == LocationType.HISTORIC_LOCATION) && placeItemWithPotentialAirport.placeId == it.placeId
        }

        if (index != -1) {
            recents[index] = placeItemWithPotentialAirport
        } else {
            // Newest first.
            recents.add(0, placeItemWithPotentialAirport)
        }
        cacheDataSource.insertInBackground(recents)
        _recentsState.update { recents.toList() }
    }

    fun bumpRecent(placeItem: PlaceItem) {
        val placeItemWithPotentialAirport = placeItem.copy(potentialAirport = null)
        // A place without a placeId is never bumped. Entries with a latLng match by latLng, others
        // by placeId.
        placeItem.placeId?.let {
            recents.forEachIndexed { index, place ->
                if ((place.latLng == null && placeItem.placeId == place.placeId) || (place.latLng != null && place.latLng == placeItem.latLng)) {
                    // Removing during iteration holds only because the loop returns straight
                    // after. Only the first match moves to the top.
                    recents.removeAt(index)
                    recents.add(0, placeItemWithPotentialAirport)
                    cacheDataSource.insertInBackground(recents)
                    _recentsState.update { recents.toList() }
                    return
                }
            }
        }
    }

    /** Tells whether a position lies within the airport bounds. */
    val airportLocator: AirportLocator get() = AirportLocator(airportBoundsChecker)

    class AirportLocator(private val airportBounds: LatLngPredicate) {
        fun isAirport(latLng: LatLng): Boolean = airportBounds.test(latLng)
    }
}
