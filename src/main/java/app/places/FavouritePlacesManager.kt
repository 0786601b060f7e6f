package app.places

import booking.ParkingSearchCallback
import com.soldevex.domain.place.PlaceItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The user's favourite places: held in [favourites] and written through to the favourites cache
 * (the "favourite_places" store) on every change.
 */
class FavouritePlacesManager(private val cache: ParkingSearchCallback) {

    private val _favourites = MutableStateFlow<List<PlaceItem>>(emptyList())
    val favourites: StateFlow<List<PlaceItem>> = _favourites.asStateFlow()

    /** Reads the stored favourites once; later changes go through this manager. */
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        _favourites.value = (cache.fetchResults() as List<PlaceItem?>).filterNotNull()
    }

    fun isFavourite(place: PlaceItem): Boolean = _favourites.value.contains(place)

    /** Adds [place] at the top; a place already stored is not added twice. */
    suspend fun add(place: PlaceItem) {
        if (isFavourite(place)) return
        save(listOf(place) + _favourites.value)
    }

    suspend fun remove(place: PlaceItem) {
        save(_favourites.value.filterNot { it == place })
    }

    /** Stores [place] under the user's own [name], in its old position. */
    suspend fun rename(name: String, place: PlaceItem) {
        save(_favourites.value.map { if (it == place) it.copy(description = name) else it })
    }

    private suspend fun save(places: List<PlaceItem>) {
        _favourites.value = places
        cache.filterResults(ArrayList(places))
    }
}
