package app.shared

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.analytics4.Ampli
import app.camera3.AnalyticsTracker
import app.checkout.navigation.CheckoutCoordinator
import app.listing.suspend.ListingRepository
import app.location.LocationProvider
import app.providers2.SearchResultItem
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.data.model.SearchTimes
import driveup.DriveUpManager
import tracking.SearchResultsViewed
import networkutil.callbacks.PreferenceStore

/**
 * The search state the parking search screen shares with its view model: the current query, the
 * selected result, EV mode and the search panel's state.
 */
class ParkingSearchViewModelHelpers(
    val context: Application,
    val analytics: AnalyticsTracker,
    val ampli: Ampli,
    val preferenceStorage: PreferenceStore,
    val locationManager: LocationProvider,
    val driveUpManager: DriveUpManager,
    val driveUpCheckoutNavigator: CheckoutCoordinator,
    val listingRepository: ListingRepository,
    val defaultSearchTimes: SearchTimes.HourlyDaily,
) : app.ui4.BaseViewModel() {
    /** Whether the search panel is shown, and whether it is expanded. */
    data class PanelState(val isVisible: Boolean = true, val isExpanded: Boolean = false)

    /** The query being searched; it starts with no destination and the default search times. */
    val searchQuery: MutableLiveData<SearchQuery> =
        MutableLiveData<SearchQuery>().apply { value = SearchQuery(searchTimes = defaultSearchTimes) }

    /** The query's destination, told again only when it changes (not on a change of times or filters). */
    val destinationLiveData: LiveData<PlaceItem> = searchQuery.map { it.destination }.distinctUntilChanged()

    /** The result the user picked; its view model feeds it from the results and the selected id. */
    val selectedItem: MediatorLiveData<SearchResultItem?> = MediatorLiveData<SearchResultItem?>()

    /** The view (list or map) in which a new set of results was shown, for the screen to log. */
    val resultsViewedEvent: MutableLiveData<SearchResultsViewed.ViewMode> = MutableLiveData()

    val evMode: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    val panelState: MutableLiveData<PanelState?> = MutableLiveData<PanelState?>().apply { value = PanelState() }

    /** A place picked elsewhere becomes the destination of the current query. */
    fun onPlaceSelected(place: PlaceItem) {
        searchQuery.value = searchQuery.value?.copy(destination = place)
    }

    /** A drive-up result goes straight to its checkout once its listing is loaded. */
    fun selectDriveUpItem(item: SearchResultItem) {
        selectedItem.value = item
        val listing = item.listing ?: return
        driveUpCheckoutNavigator.openListing(listing, item.parkingSearchResult, searchQuery.value?.searchId)
    }

    fun setSearchPanelVisible(visible: Boolean) {
        panelState.value = (panelState.value ?: PanelState()).copy(isVisible = visible)
    }

    /** Whether the EV filter is on (the screens' name for [evMode]). */
    val evFilterEnabledLiveData: LiveData<Boolean> get() = evMode

    /** The search being shown (the screens' name for [searchQuery]). */
    val activeSearchQueryLiveData: MutableLiveData<SearchQuery> get() = searchQuery
}
