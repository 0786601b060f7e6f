/*
 * Holds the state of an airport picker: a fixed list of 33 airport places and the airport the user
 * picked. At construction the full list is published as Items with canTextBeCleared false. After
 * that, nothing in this class changes the state or the selection. The search screen writes
 * filtered states and selection events through the mutable accessors, which return the same
 * LiveData objects as state(), selection and selectionLiveData(). Observers therefore always see
 * whatever the screen wrote last.
 */
package app.places.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.places.LocationType
import com.google.android.gms.maps.model.LatLng
import com.soldevex.domain.place.PlaceItem

class AirportPickerViewModel() : ViewModel() {

    /**
     * mutableState returns this same instance, so a write through it reaches every state()
     * observer.
     */
    private val state = MutableLiveData<State>()
    fun state(): LiveData<State> {
        return state
    }

    /**
     * Carries the chosen airport as an Event. selection, mutableSelection and selectionLiveData()
     * all return this one object, and it holds no value until something outside writes to it.
     */
    private val selectionLiveData = MutableLiveData<Event>()

    // The search screen filters the list itself and writes the state and the chosen airport here.
    val mutableState: MutableLiveData<State> get() = state
    val mutableSelection: MutableLiveData<Event> get() = selectionLiveData
    val selection: LiveData<Event> get() = selectionLiveData
    fun selectionLiveData(): LiveData<Event> {
        return selectionLiveData
    }

    /**
     * Each entry is a MAP_LOCATION PlaceItem with a display name, a string id counting from "1" to
     * "33" in list order, and a LatLng given as latitude then longitude.
     */
    val airports = listOf<PlaceItem>(
        PlaceItem(LocationType.MAP_LOCATION, "Aberdeen", "", "1", LatLng(57.2003, -2.2045)),
        PlaceItem(LocationType.MAP_LOCATION, "Belfast City (George Best)", "", "2", LatLng(54.6147, -5.87099)),
        PlaceItem(LocationType.MAP_LOCATION, "Belfast International", "", "3", LatLng(54.6624, -6.2176)),
        PlaceItem(LocationType.MAP_LOCATION, "Birmingham", "", "4", LatLng(52.4514, -1.73229)),
        PlaceItem(LocationType.MAP_LOCATION, "Bournemouth", "", "5", LatLng(50.7758, -1.83316)),
        PlaceItem(LocationType.MAP_LOCATION, "Bristol", "", "6", LatLng(51.3867, -2.7109)),
        PlaceItem(LocationType.MAP_LOCATION, "Cardiff", "", "7", LatLng(51.39822, -3.33936)),
        PlaceItem(LocationType.MAP_LOCATION, "Doncaster-Sheffield (Robin Hood)", "", "8", LatLng(53.4809, -1.0119)),
        PlaceItem(LocationType.MAP_LOCATION, "East Midlands", "", "9", LatLng(52.8265, -1.3306)),
        PlaceItem(LocationType.MAP_LOCATION, "Edinburgh", "", "10", LatLng(55.9486, -3.36406)),
        PlaceItem(LocationType.MAP_LOCATION, "Exeter", "", "11", LatLng(50.7311, -3.41488)),
        PlaceItem(LocationType.MAP_LOCATION, "Gatwick North Terminal ", "", "12", LatLng(51.1614, -0.175107)),
        PlaceItem(LocationType.MAP_LOCATION, "Gatwick South Terminal ", "", "13", LatLng(51.1561, -0.159541)),
        PlaceItem(LocationType.MAP_LOCATION, "Glasgow International", "", "14", LatLng(55.8647, -4.4321)),
        PlaceItem(LocationType.MAP_LOCATION, "Glasgow Prestwick", "", "15", LatLng(55.5085, -4.61155)),
        PlaceItem(LocationType.MAP_LOCATION, "Heathrow", "", "16", LatLng(51.4695, -0.45595)),
        PlaceItem(LocationType.MAP_LOCATION, "Heathrow Terminal 4", "", "17", LatLng(51.4599, -0.4473)),
        PlaceItem(LocationType.MAP_LOCATION, "Heathrow Terminal 5", "", "18", LatLng(51.4713, -0.4878)),
        PlaceItem(LocationType.MAP_LOCATION, "Heathrow Terminals 1,2 & 3", "", "19", LatLng(51.47, -0.4543)),
        PlaceItem(LocationType.MAP_LOCATION, "Humberside", "", "20", LatLng(53.5823, -0.3512)),
        PlaceItem(LocationType.MAP_LOCATION, "Inverness", "", "21", LatLng(57.5395, -4.0635)),
        PlaceItem(LocationType.MAP_LOCATION, "Leeds Bradford", "", "22", LatLng(53.8693, -1.6598)),
        PlaceItem(LocationType.MAP_LOCATION, "Liverpool", "", "23", LatLng(53.3371, -2.85323)),
        PlaceItem(LocationType.MAP_LOCATION, "London City", "", "24", LatLng(51.5036, 0.04806)),
        PlaceItem(LocationType.MAP_LOCATION, "Luton", "", "25", LatLng(51.8798, -0.376056)),
        PlaceItem(LocationType.MAP_LOCATION, "Manchester", "", "26", LatLng(53.3631, -2.2635)),
        PlaceItem(LocationType.MAP_LOCATION, "Newcastle", "", "27", LatLng(55.037, -1.7108)),
        PlaceItem(LocationType.MAP_LOCATION, "Newquay Airport", "", "28", LatLng(50.4392, -5.0109)),
        PlaceItem(LocationType.MAP_LOCATION, "Norwich", "", "29", LatLng(52.6698, 1.2773)),
        PlaceItem(LocationType.MAP_LOCATION, "Southampton", "", "30", LatLng(50.9507, -1.3613)),
        PlaceItem(LocationType.MAP_LOCATION, "Southend", "", "31", LatLng(51.5697, 0.703715)),
        PlaceItem(LocationType.MAP_LOCATION, "Stansted", "", "32", LatLng(51.8897, 0.261785)),
        PlaceItem(LocationType.MAP_LOCATION, "Teesside International", "", "33", LatLng(54.5121, -1.4345)),
    )

    /**
     * Runs once per instance. A new observer of state() gets the full, unfiltered list until the
     * screen writes another state.
     */
    init {
        state.value = State.Items(airports, false)
    }

    /**
     * Items carries the list to show and whether the search text can be cleared. Empty carries
     * nothing and is never set in this class, so it only appears when an outside writer sets it.
     */
    sealed class State {
        data class Items(val airportList: List<PlaceItem>, val canTextBeCleared: Boolean) : State()
        object Empty : State()
    }

    /**
     * ReturnSelectedAirport, which wraps the chosen PlaceItem, is the only kind of event.
     */
    sealed class Event {
        data class ReturnSelectedAirport(val placeItem: PlaceItem) : Event()
    }

}
